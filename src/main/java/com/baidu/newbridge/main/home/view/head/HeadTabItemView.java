/*
 * Draws one tab as a vertical stack: a title and, below it, a 30 by 2 dp indicator bar. Selecting
 * the tab bolds the title and shows the bar. The item's enabled state is mirrored onto the title,
 * and a disabled title blocks selection. The plain title is kept in a keyed tag so that counts can
 * be appended to it later.
 */
package com.baidu.newbridge.main.home.view.head;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;

public class HeadTabItemView extends LinearLayout {
    public TextView titleView;
    public View indicatorView;

    public HeadTabItemView(@NonNull Context context, String title) {
        super(context);
        initView(context, title);
    }

    public final void initView(Context context, String title) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        // A zero height with weight 1 lets the title take all vertical space left above the
        // indicator.
        LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1;
        titleView.setLayoutParams(layoutParams);
        titleView.setText(title);
        titleView.setTextColor(getResources().getColorStateList(2131100227));
        titleView.setLines(1);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        // Keeps the plain title under a keyed tag. HeadTabView.updateNum rebuilds "title count"
        // from this tag, so repeated updates do not stack counts.
        titleView.setTag(2131300619, title);
        titleView.setPadding(0, 0, 0, ScreenUtil.dip2px(5));
        addView(titleView);
        indicatorView = new View(context);
        indicatorView.setBackgroundResource(2131231516);
        LayoutParams layoutParams1 =
                new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, 30), ScreenUtil.dip2px(context, 2));
        indicatorView.setLayoutParams(layoutParams1);
        addView(indicatorView);
    }

    public TextView getTextView() {
        return titleView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setSelect checks the title's enabled state, so disabling the item here also blocks its
        // selection.
        titleView.setEnabled(enabled);
    }

    public void setSelect(boolean isSelect) {
        // On a disabled title, setSelect(true) does nothing. setSelect(false) still hides the bar
        // and sets a normal typeface, but leaves the title's selected state as it is.
        if (!titleView.isEnabled()) {
            if (!isSelect) {
                indicatorView.setVisibility(View.INVISIBLE);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            return;
        }
        titleView.setSelected(isSelect);
        if (isSelect) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indicatorView.setVisibility(View.INVISIBLE);
        }
    }

    public void setStyle(int colorResId, int indicatorResId) {
        titleView.setTextColor(getResources().getColorStateList(colorResId));
        indicatorView.setBackgroundResource(indicatorResId);
    }

    public void setTextSize(int textSize) {
        titleView.setTextSize(textSize);
    }
}
