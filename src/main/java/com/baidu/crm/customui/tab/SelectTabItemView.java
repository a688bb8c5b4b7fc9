/*
 * Builds one tab button as a vertical layout: an inflated row holding an icon, a label, a red
 * badge and a right-side icon, with an indicator bar below it. setSelect switches the label
 * between its normal and selected size and typeface, and shows the bar only while the tab is
 * selected. The size and bold fields are read only when setSelect runs, so setters such as setSize
 * or setSelectBold change the look on the next setSelect call. Every badge method is gated by
 * showPoint.
 */
package com.baidu.crm.customui.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;

public class SelectTabItemView extends LinearLayout {
    public ImageView icon;
    public ImageView rightIcon;
    public TextView textView;
    public TextView point;
    public View line;
    /**
     * Label given at construction and returned by getText; init also stores it as the tag_first
     * tag on textView.
     */
    public String text;
    //普通状态下的字体大小
    public int textSize = 13;
    //选中状态下的字体大小
    public int textSelectSize = 14;
    //红点文字大小
    public int pointTextSize = 9;
    //选中状态下是否加粗
    public boolean selectBold = true;
    /**
     * Whether the label stays bold while unselected; only setSelect(false) reads it.
     */
    public boolean unSelectBold = false;
    /**
     * When false, every showPoint overload does nothing, so no badge can appear until this is set
     * back to true.
     */
    public boolean showPoint = true;
    /**
     * Only stored and returned by isNotSelectOnClick; nothing in this class reads it.
     */
    public boolean notSelectOnClick;

    public SelectTabItemView(@NonNull Context context, String text) {
        super(context);
        // init works from the parameter, so it does not matter that the field is assigned after
        // it.
        init(context, text);
        this.text = text;
    }

    private void init(Context context, String text) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Clipping is turned off so children such as the badge can draw past their own bounds.
        setClipChildren(false);
        setClipToPadding(false);
        // The row is inflated with no parent, so its XML layout params are dropped and replaced
        // below.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_select_item, null, false);

        // A height of 0 with weight 1 gives the row all the height left over after the bar, whose
        // own height stays fixed.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1;
        root.setLayoutParams(layoutParams);

        icon = root.findViewById(R.id.tab_item_icon);
        rightIcon =  root.findViewById(R.id.tab_item_right_img);
        point = root.findViewById(R.id.tab_red_point);
        textView = root.findViewById(R.id.tab_text);
        textView.setText(text);
        // A color state list is used so the label color follows the selected and enabled flags
        // that setSelect and setEnabled set.
        textView.setTextColor(getResources().getColorStateList(R.color.search_tab_item_text_color));
        textView.setLines(1);
        // TextView.setTextSize(float) takes sp, so the default label is 13sp.
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTag(R.id.tag_first, text);
        addView(root);

        line = new View(context);
        line.setBackgroundResource(R.drawable.bg_boss_tab_select_line);
        // Default bar size is 40dp by 4dp; setSize replaces these params.
        line.setLayoutParams(new LayoutParams(ScreenUtil.dip2px(context, 40), ScreenUtil.dip2px(context, 4)));
        addView(line);
    }

    public View getLine() {
        return line;
    }

    public String getText() {
        return text;
    }

    public TextView getTextView() {
        return textView;
    }

    public void hideIcon() {
        icon.setVisibility(GONE);
    }

    public void hidePoint() {
        point.setVisibility(GONE);
    }

    public void hideRightIcon() {
        rightIcon.setVisibility(GONE);
    }

    public boolean isNotSelectOnClick() {
        return notSelectOnClick;
    }

    /**
     * Moves the bar to child index 0 so it sits above the row instead of below it.
     */
    public void removeLineToTop() {
        removeView(line);
        addView(line, 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled flag is mirrored onto the label because setSelect checks
        // textView.isEnabled(), not this view.
        textView.setEnabled(enabled);
    }

    public void setNotSelectOnClick(boolean notSelectOnClick) {
        this.notSelectOnClick = notSelectOnClick;
    }

    /**
     * Hides the bar, applies the unselected look, then forces bold whatever unSelectBold says.
     */
    public void setOneTabItemStyle() {

        if (line != null) {
            line.setVisibility(INVISIBLE);
        }

        if (textView != null) {
            setSelect(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setRedPointStyle(int leftMargin, int backgroundResource, int textSize) {
        ((ConstraintLayout.LayoutParams) point.getLayoutParams()).leftMargin = ScreenUtil.dip2px(leftMargin);
        point.setBackgroundResource(backgroundResource);
        // Only stored here; it is applied by the next showPoint(int) or showPoint(String) call.
        pointTextSize = textSize;
    }

    public void setSelect(boolean select) {
        // While the label is disabled, selection flags never change: select=true returns with no
        // effect, and select=false only resets the bar, typeface and size.
        if (!textView.isEnabled()) {
            if (!select) {
                line.setVisibility(INVISIBLE);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(textSize);
            }
            return;
        }
        // Both the label and this container get the selected flag, so state lists on either one
        // react.
        textView.setSelected(select);
        super.setSelected(select);
        if (select) {
            // When selectBold is false the typeface is left as it was, e.g. still bold from a
            // previous unSelectBold call.
            if (selectBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setTextSize(textSelectSize);
            line.setVisibility(VISIBLE);
        } else {
            if (unSelectBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
            textView.setTextSize(textSize);
            line.setVisibility(INVISIBLE);
        }
    }

    public void setSelectBold(boolean selectBold) {
        this.selectBold = selectBold;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        if (!showPoint) {
            hidePoint();
        }
    }

    public void setSize(int textSize, int textSelectSize, int lineWidth, int lineHeight) {
        // The selected size is only stored, while the normal size is applied to the label at once
        // through setTextSize.
        this.textSelectSize = textSelectSize;
        setTextSize(textSize);
        // lineWidth and lineHeight are in dp.
        line.setLayoutParams(new LayoutParams(ScreenUtil.dip2px(lineWidth), ScreenUtil.dip2px(lineHeight)));
    }

    public void setStyle(int textColorres, int lineres) {
        textView.setTextColor(getResources().getColorStateList(textColorres));
        line.setBackgroundResource(lineres);
    }

    public void setStyle(int textColorres, int lineres, int backgroundResource) {
        setStyle(textColorres, lineres);
        setBackgroundResource(backgroundResource);
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        textView.setPadding(left, top, right, bottom);
        // The right icon takes the same vertical padding as the label. showRightIcon adds this
        // padding to the icon height, so call this method first.
        rightIcon.setPadding(0, top, 0, bottom);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    public void setUnSelectBold(boolean unSelectBold) {
        this.unSelectBold = unSelectBold;
    }

    public void showIcon(int backgroundResource) {
        icon.setVisibility(VISIBLE);
        icon.setImageResource(backgroundResource);
    }

    public void showPoint() {
        if (showPoint) {
            // Dot mode: 1sp empty text, zero padding and an 8dp minimum size draw a plain dot.
            point.setTextSize(1);
            point.setMinHeight(ScreenUtil.dip2px(8));
            point.setMinWidth(ScreenUtil.dip2px(8));
            point.setPadding(0, 0, 0, 0);
            point.setText("");
            point.setVisibility(VISIBLE);
        }
    }

    public void showPoint(int text) {
        if (showPoint) {
            point.setTextSize(pointTextSize);
            point.setMinHeight(ScreenUtil.dip2px(16));
            point.setMinWidth(ScreenUtil.dip2px(16));
            // The number becomes the badge text, e.g. 5 shows "5", in a badge at least 16dp wide
            // and tall.
            point.setText(String.valueOf(text));
            point.setVisibility(VISIBLE);
        }
    }

    public void showPoint(String text) {
        if (showPoint) {
            point.setTextSize(pointTextSize);
            point.setMinHeight(ScreenUtil.dip2px(16));
            point.setMinWidth(ScreenUtil.dip2px(16));
            point.setText(text);
            point.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右上角icon
     *
     * @param drawable 图标资源
     * @param width    图标的宽度
     * @param height   图标的高度
     * @param margin 图标距离文字的距离  单位dp，小于0时不修改
     * @param link     点击的事件
     */
    public void showRightIcon(int drawable, int width, int height, int margin, OnClickListener link) {
        //设置图标的位置
        if (margin >= 0) {
            ((ConstraintLayout.LayoutParams) rightIcon.getLayoutParams()).leftMargin = ScreenUtil.dip2px(margin);
        }

        // width is in dp.
        rightIcon.getLayoutParams().width = ScreenUtil.dip2px(width);
        //设置图标的点击区域
        rightIcon.getLayoutParams().height = ScreenUtil.dip2px(height) + rightIcon.getPaddingTop()
                + rightIcon.getPaddingBottom();
        // The height set above is the dp height plus the vertical padding, e.g. 12dp plus 4px top
        // and 4px bottom, which enlarges the tap area.
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(drawable);
        rightIcon.setOnClickListener(link);
    }
}
