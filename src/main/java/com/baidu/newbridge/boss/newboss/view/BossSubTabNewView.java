/*
 * Builds a horizontally scrolling row of selectable text tabs at run time, each keyed by a string
 * tag. addSubTabView creates a TextView for each tab from the current style fields, stores the tag
 * and the bare label on the view, and wires clicks to select and then to the listener. select
 * marks the matching tab selected and posts a scroll that centers it in the scroll view. updateNum
 * rewrites a tab's count or hides it, and sets the enabled state of the tabs.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.NumberFormatUtils;
import com.baidu.newbridge.OnTabSelectListener;
import com.baidu.newbridge.R;
import com.baidu.crm.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BossSubTabNewView extends BaseLinearView {

    public LinearLayout tabContainer;

    /**
     * Style for tabs built by addSubTabView: the color state list and background resource ids, the
     * text size, and the top and bottom padding in dp.
     */
    public int textColor, backgroundRes, textSize, paddingTop;

    public OnTabSelectListener onTabSelectListener;

    public HorizontalScrollView scrollView;

    public BossSubTabNewView(@NonNull Context context) {
        super(context);
    }

    public BossSubTabNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossSubTabNewView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494148;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        tabContainer = (LinearLayout) findViewById(R.id.tab_bar_container);
        scrollView = findViewById(R.id.scroll_view);
        // Defaults; the setters can change them, but only tabs added after the change pick up the
        // new values.
        textColor = 2131100142;
        backgroundRes = 2131231301;
        textSize = 12;
        paddingTop = 3;
    }

    public void addSubTabView(String tag, String text, int num, boolean enable) {
        TextView textView = new TextView(getContext());
        // A positive count is appended after a space, formatted by NumberFormatUtils.formatMaxNum
        // with 99 as the limit; zero or a negative count shows the label alone.
        if (num > 0) {
            textView.setText(text + " " + NumberFormatUtils.formatMaxNum(num, 99));
        } else {
            textView.setText(text);
        }
        textView.setTag(tag);
        // The bare label is kept apart from the displayed text so updateNum and the listener can
        // use it without the count.
        textView.setTag(R.id.tag_text, text);
        textView.setTextColor(getResources().getColorStateList(textColor));
        textView.setBackgroundResource(backgroundRes);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtil.dip2px(getContext(), 9.0f);
        textView.setLayoutParams(params);
        textView.setPadding(ScreenUtil.dip2px(getContext(), 11.0f), ScreenUtil.dip2px(getContext(),
                paddingTop),
                ScreenUtil.dip2px(getContext(), 11.0f), ScreenUtil.dip2px(getContext(), paddingTop));
        textView.setTextSize(textSize);
        // A disabled tab is still added and shown; it does not respond to touch clicks.
        textView.setEnabled(enable);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Selection happens before the listener runs, so the listener sees the tapped tab
                // already selected and receives its tag and bare label.
                select((String) v.getTag());
                if (onTabSelectListener != null) {
                    onTabSelectListener.onSelect((String) v.getTag(), (String) v.getTag(R.id.tag_text));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tabContainer.addView(textView, params);
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void scrollCenter(final int position) {
        // Posted so the measurement in smoothScrollToChild runs later on the UI thread, after the
        // current work, giving a just-added tab a chance to be laid out first.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToChild(position);
            }
        });
    }

    // scrolls so that the child at the given position ends up centered in the scroll view
    private void smoothScrollToChild(int position) {
        View child = tabContainer.getChildAt(position);
        if (child != null) {
            int[] location = new int[2];
            child.getLocationOnScreen(location);
            int[] containerLocation = new int[2];
            tabContainer.getLocationOnScreen(containerLocation);
            int scrollCenterToContainerLeft = scrollView.getMeasuredWidth() / 2;
            int childWidth = child.getWidth();
            // Example: view 360px wide, child 80px wide, child 400px from the container's left
            // edge. scrollLeft = 180 - 40 = 140, so the view scrolls to 400 - 140 = 260.
            int scrollLeft = scrollCenterToContainerLeft - childWidth / 2;
            int scrollRight = (location[0] - containerLocation[0]) - scrollLeft;
            scrollView.smoothScrollTo(scrollRight, 0);
        }
    }

    public void select(String tag) {
        // Every child is visited: the matching tab is selected and centered, and all others are
        // deselected; a tag that matches no tab leaves every tab deselected.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView textView = (TextView) tabContainer.getChildAt(i);
            if (textView != null) {
                if (StringUtil.isEquals(tag, (String) textView.getTag())) {
                    textView.setSelected(true);
                    scrollCenter(i);
                } else {
                    textView.setSelected(false);
                }
            }
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    /**
     * Stores the color state list resource used for the text of tabs added later.
     */
    public void setTestColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void updateNum(String tag, int num, boolean enable) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView textView = (TextView) tabContainer.getChildAt(i);
            if (StringUtil.isEquals(tag, (String) textView.getTag())) {
                // A count of zero hides the tab; any other count, including a negative one, shows
                // it with the label from R.id.tag_text plus the formatted number.
                if (num == 0) {
                    textView.setVisibility(GONE);
                } else {
                    textView.setVisibility(VISIBLE);
                    textView.setText(textView.getTag(R.id.tag_text) + " " + NumberFormatUtils
                            .formatMaxNum(num, 99));
                }
            }
            // The enable flag is applied to every tab in the container on each call, not only to
            // the one whose tag matches.
            textView.setEnabled(enable);
        }
    }


}
