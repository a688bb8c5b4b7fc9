/*
 * A horizontal row of tab items, each keyed by a non-empty string tag. addData appends items, and
 * a click on an item's label goes through selectItem. selectItem marks the matching item via
 * selectTabNotCallback and then notifies the listener. The tag field records the last requested
 * selection. Items disabled through setItemEnable or updateNum ignore selection. Most loops cast
 * every child to HeadNewTabItemView, so only items from addData should be added.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;

public class HeadNewTabView extends LinearLayout {
    /**
     * Holds the last tag passed to selectTabNotCallback, even if no child matched it; it is null
     * until the first selection.
     */
    public String tag;

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public String getSelectTab() {
        return tag;
    }

    public OnTabSelectListener onTabSelectListener;

    public HeadNewTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HeadNewTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadNewTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Empty or null tags are dropped because the tag is the only key used for selection and
     * updates. Duplicate tags are not rejected, and such items would be selected together.
     */
    public void addData(String tag, String text) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HeadNewTabItemView layout = new HeadNewTabItemView(getContext(), text);
        layout.setTag(tag);
        // Only the label is clickable, so a disabled label does not fire this listener.
        layout.getTextView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(tag);
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only items after the first get a 31dp left margin, so spacing falls between tabs and not
        // before the first one.
        if (getChildCount() > 0) {
            layoutParams.leftMargin = ScreenUtil.dip2px(31f);
        }
        // The item is appended at the end without requesting a new layout pass itself.
        addViewInLayout(layout, getChildCount(), layoutParams);
    }

    public void selectItem(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Marking happens before the callback, so a listener calling getSelectTab already sees the
        // new tag.
        selectTabNotCallback(tag);
        if (null != onTabSelectListener) {
            onTabSelectListener.onSelect(tag);
        }
    }

    public void selectTabNotCallback(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        this.tag = tag;
        for (int i = 0; i < getChildCount(); i++) {
            HeadNewTabItemView view = (HeadNewTabItemView) getChildAt(i);
            if (tag.equals(view.getTag())) {
                view.setSelect(true);
            } else {
                view.setSelect(false);
            }
        }
    }

    /**
     * Unlike addData, tag is not checked here and must be non-null.
     */
    public void setItemEnable(String tag, boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            HeadNewTabItemView view = (HeadNewTabItemView) getChildAt(i);
            if (tag.equals(view.getTag())) {
                view.setEnabled(enable);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setStyle(int textColor, int imgRes) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof HeadNewTabItemView) {
                ((HeadNewTabItemView) view).setStyle(textColor, imgRes);
            }
        }
    }

    public void updateNum(String key, int num) {
        for (int i = 0; i < getChildCount(); i++) {
            HeadNewTabItemView view = (HeadNewTabItemView) getChildAt(i);
            if (key.equals(view.getTag())) {
                // A count of zero disables the label; a later non-zero count enables it again.
                if (num == 0) {
                    view.getTextView().setEnabled(false);
                } else {
                    view.getTextView().setEnabled(true);
                }
                // The base text comes from the stored original label, so counts never pile up: a
                // label "News" with num 5 shows "News 5", and a later call with 0 shows "News 0".
                view.getTextView().setText(view.getTextView().getTag(R.id.tag_first) + " " + num);
            }
        }
    }


}
