/*
 * Builds a horizontally scrolling strip of text tabs, each a TextView tagged with its sid and,
 * under R.id.tag_view, its base name. A tab click first runs select, which marks only the tabs
 * with a matching sid as selected and posts a scroll that centers the chosen tab. The click then
 * hands the sid and name to the OnTabSelectListener. selectTabAndClick takes the same path from
 * code through performClick, while updateNum rewrites a tab's label from the stored base name and
 * hides tabs whose count is zero. init must have found tabContainer and scrollView before any tab
 * is added.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.NumberFormatUtils;
import com.baidu.newbridge.OnTabSelectListener;
import com.baidu.newbridge.R;
import com.baidu.crm.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BossSubTabView extends BaseLinearView {

    public HorizontalScrollView scrollView;
    public AddLinearLayout tabContainer;
    public OnTabSelectListener tabSelectListener;

    public BossSubTabView(@NonNull Context context) {
        super(context);
    }

    public BossSubTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossSubTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_sub_tab;
    }

    /**
     * Tabs are appended in call order and are found again only by sid, so two calls with the same
     * sid give two tabs that every sid lookup treats alike. The base name is kept in a second tag
     * because updateNum overwrites the visible text.
     */
    public void addSubTabView(String sid, String name, boolean show) {
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setTag(sid);
        textView.setTag(R.id.tag_view, name);
        textView.setTextColor(getResources().getColorStateList(R.color.boss_s_tab_text_color));
        textView.setBackgroundResource(R.drawable.boss_sub_tab_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtil.dip2px(getContext(), 9.0F);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(ScreenUtil.dip2px(getContext(), 11.0F), ScreenUtil.dip2px(getContext(), 3.0F),
                ScreenUtil.dip2px(getContext(), 11.0F), ScreenUtil.dip2px(getContext(), 3.0F));
        textView.setTextSize(12.0F);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener already sees the
                // new selected state.
                select((String) v.getTag());
                if (getOnTabSelectListener() != null) {
                    getOnTabSelectListener().onTabSelect((String) v.getTag(), (String) v.getTag(R.id.tag_view));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A hidden tab still takes a child index, so it counts in getTabCount and shifts the index
        // that select passes to scrollCenter.
        if (!show) {
            textView.setVisibility(GONE);
        }
        tabContainer.addViewInLayout(textView, layoutParams);
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return tabSelectListener;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        tabContainer = (AddLinearLayout) findViewById(R.id.tab_container);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
    }

    /**
     * Posting defers the scroll to a later message on the UI thread, so a tab added or shown just
     * before has a chance to be measured first; without it, widths and screen positions could
     * still read zero.
     */
    public void scrollCenter(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(index);
            }
        });
    }

    private void scrollToChild(int index) {
        // getChildAt returns null for an index outside the container, and then nothing scrolls.
        View targetChild = tabContainer.getChildAt(index);
        if (targetChild == null) {
            return;
        }
        int[] targetChildLocation = new int[2];
        targetChild.getLocationOnScreen(targetChildLocation);
        int[] srcLocation = new int[2];
        tabContainer.getLocationOnScreen(srcLocation);

        // Worked numbers: with a 400px scroll view and a 60px tab, center = 200 - 30 = 170. A tab
        // 500px from the container's left edge then gives left = 330. smoothScrollTo moves to that
        // absolute scroll position.
        final int center = scrollView.getMeasuredWidth() / 2 - targetChild.getWidth() / 2;
        // Both screen positions move together as the strip scrolls, so their difference is the
        // tab's offset inside the container whatever the current scroll position.
        int scrollLen = targetChildLocation[0] - srcLocation[0];
        int left = scrollLen - center;
        // HorizontalScrollView keeps the target inside its scroll range, so a negative left for
        // the first tabs scrolls to the start.
        scrollView.smoothScrollTo(left, 0);
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    /**
     * Every child is cast to TextView, so the container is expected to hold only tabs from
     * addSubTabView. If no sid matches, all tabs are left unselected and nothing scrolls.
     */
    public void select(String sid) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView child = (TextView) tabContainer.getChildAt(i);
            if (StringUtil.isEquals(sid, (String) child.getTag())) {
                child.setSelected(true);
                scrollCenter(i);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Hidden tabs are skipped, so a sid whose tab was hidden by updateNum, or added with show
     * false, triggers no click, selection or listener call.
     */
    public void selectTabAndClick(String sid) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView child = (TextView) tabContainer.getChildAt(i);
            if (StringUtil.isEquals(sid, (String) child.getTag()) && child.getVisibility() == VISIBLE) {
                child.performClick();
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * A matching tab with a non-zero num shows the base name, a space and the count formatted by
     * NumberFormatUtils.formatMaxNum with 99 as its limit, and is made visible again if it was
     * hidden.
     */
    public void updateNum(String sid, int num, boolean enabled) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView child = (TextView) tabContainer.getChildAt(i);
            if (StringUtil.isEquals(sid, (String) child.getTag())) {
                if (num == 0) {
                    child.setVisibility(GONE);
                } else {
                    child.setVisibility(VISIBLE);
                    final String name = (String) child.getTag(R.id.tag_view);
                    child.setText(name + " " + NumberFormatUtils.formatMaxNum(num, 99));
                }
            }
            // This runs for every child, not only the matching one, so each call sets the enabled
            // state of the whole strip.
            child.setEnabled(enabled);
        }
    }

}
