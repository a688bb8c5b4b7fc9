/*
 * Builds one swipe-menu entry by inflating a layout that holds an icon and a text label, and
 * offers setters that style them. The icon and the title switch to GONE when cleared or empty, so
 * an item with only one of them leaves no blank slot for the other. The container gets the built
 * view from getSwipeMenuItemView.
 */
package com.baidu.crm.customui.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;

public class SwipeMenuItem {
    public ImageView mImageView;
    public TextView mTextView;

    public View mView;

    public SwipeMenuItem(Context context) {
        // Inflated with no parent, so the view has no layout params until setWidth supplies them.
        this.mView = View.inflate(context, R.layout.swipe_menu_item, null);
        this.mTextView = (TextView) this.mView.findViewById(R.id.text);
        this.mImageView = (ImageView) this.mView.findViewById(R.id.icon);
    }

    private void updateTextVisibility() {
        // GONE rather than INVISIBLE, so an empty or null title takes no room in the layout.
        this.mTextView.setVisibility(TextUtils.isEmpty(this.mTextView.getText()) ? View.GONE : View.VISIBLE);
    }

    public View getSwipeMenuItemView() {
        return this.mView;
    }

    public void setBackground(int res) {
        this.mView.setBackgroundResource(res);
    }

    public void setBackground(Drawable background) {
        this.mView.setBackground(background);
    }

    public void setIcon(Drawable icon) {
        this.mImageView.setImageDrawable(icon);
        this.mImageView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setIcon(int res) {
        this.mImageView.setImageResource(res);
        // Resource ids are positive, so passing 0 or a negative value hides the icon instead of
        // showing an empty image.
        this.mImageView.setVisibility(res <= 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String str) {
        this.mTextView.setText(str);
        updateTextVisibility();
    }

    public void setTitle(int res) {
        this.mTextView.setText(res);
        updateTextVisibility();
    }

    public void setTitleColor(int color) {
        this.mTextView.setTextColor(color);
    }

    public void setTitleSize(int size) {
        // TextView.setTextSize reads this value in scaled pixels (sp), not raw pixels.
        this.mTextView.setTextSize((float) size);
    }

    public void setWidth(int width) {
        // The item fills the menu's height at the given pixel width.
        // This replaces any earlier layout params and assumes a LinearLayout parent.
        this.mView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
