/*
 * Builds a horizontally scrolling row of text tabs, each tagged with an id and a name, and tracks
 * which tab is selected. addSubTabView creates a tab from the current style fields. A click goes
 * through handleTabClick to select() and then to the listener, and select() also scrolls the
 * chosen tab toward the centre. updateNum rewrites a tab's count or hides the tab, and it toggles
 * whether the tabs are enabled. Lookups by id scan the row's children and compare each child's
 * plain tag.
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
import com.baidu.crm.customui.tab.OnSubTabSelectListener;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;

/**
 * description: 标签
 */
public class BossSubTabView extends BaseLinearView {

    public LinearLayout linearLayout;
    public HorizontalScrollView horizontalScrollView;
    public OnSubTabSelectListener onTabSelectListener;
    /**
     * Style read when a tab is created: a color state list resource id, a background drawable id,
     * a text size passed to setTextSize (scaled pixels) and vertical padding in dp. init sets
     * their defaults.
     */
    public int testColor, backgroundRes, textSize, paddingTop;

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
        return com.baidu.xin.aiqicha.R.layout.view_boss_union_tab_new_layout;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        linearLayout = (LinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.tab_layout);
        horizontalScrollView = (HorizontalScrollView) findViewById(com.baidu.xin.aiqicha.R.id.tab_layout_hs);
        testColor = com.baidu.xin.aiqicha.R.color.boss_releation_sub_tab_text_color;
        backgroundRes = com.baidu.xin.aiqicha.R.drawable.bg_boss_releation_subtab;
        textSize = 12;
        paddingTop = 3;
    }

    public OnSubTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void setOnTabSelectListener(OnSubTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * Every tab whose tag equals id is selected and scrolled to, and all others are deselected, so
     * an unknown id leaves nothing selected.
     */
    public void select(String id) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView view = (TextView) linearLayout.getChildAt(i);
            if (view == null) {
                continue;
            }
            if (StringUtil.isEquals(id, (String) view.getTag())) {
                view.setSelected(true);
                scrollCenter(i);
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Returns "" when no tab has this id or when reading the children throws, for example when a
     * child is not a TextView.
     */
    public String getText(String id) {
        try {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                TextView view = (TextView) linearLayout.getChildAt(i);
                if (view == null) {
                    continue;
                }
                if (StringUtil.isEquals(id, (String) view.getTag())) {
                    return view.getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void updateNum(String id, int num, boolean enable) {
        // The enable flag is applied to every tab, not only to the one whose id matches.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView view = (TextView) linearLayout.getChildAt(i);
            if (StringUtil.isEquals(id, (String) view.getTag())) {
                // A zero count hides the tab. Otherwise the label is rebuilt from the name kept
                // under tag_first plus the count passed through NumberUtils.maxNumber with a limit
                // of 99.
                if (num == 0) {
                    view.setVisibility(GONE);
                } else {
                    view.setVisibility(VISIBLE);
                    view.setText(view.getTag(R.id.tag_first) + " " + NumberUtils.maxNumber(num, 99));
                }
            }
            view.setEnabled(enable);
        }
    }

    public void addSubTabView(String id, String name, int num, boolean enable) {
        TextView textView = new TextView(getContext());
        if (num > 0) {
            textView.setText(name + " " + NumberUtils.maxNumber(num, 99));
        } else {
            textView.setText(name);
        }
        // The plain tag holds the id used for lookups, and tag_first keeps the bare name, so
        // updateNum can rebuild the label and the listener receives the name.
        textView.setTag(id);
        textView.setTag(R.id.tag_first, name);
        textView.setTextColor(getResources().getColorStateList(testColor));
        textView.setBackgroundResource(backgroundRes);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtil.dip2px(getContext(), 7f);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(ScreenUtil.dip2px(getContext(), 11f), ScreenUtil.dip2px(getContext(), paddingTop),
                ScreenUtil.dip2px(getContext(), 11f), ScreenUtil.dip2px(getContext(), paddingTop));
        textView.setTextSize(textSize);
        textView.setEnabled(enable);
        textView.setOnClickListener(v -> handleTabClick(v));
        linearLayout.addView(textView, layoutParams);
    }

    private void handleTabClick(View v) {
        select((String) v.getTag());
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect((String) v.getTag(), (String) v.getTag(R.id.tag_first));
        }
    }

    /**
     * Style setters only affect tabs added after the call; existing tabs keep their style.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setTestColor(int testColor) {
        this.testColor = testColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void scrollCenter(int position) {
        // The measurement is posted so it runs later from the view's message queue, which gives
        // tabs that were just added or laid out again a chance to get their positions and widths.
        post(() -> handleScrollCenter(position));
    }

    private void handleScrollCenter(int index) {
        View view = linearLayout.getChildAt(index);
        if (view == null) {
            return;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int[] rootLoc = new int[2];
        linearLayout.getLocationOnScreen(rootLoc);
        int srcCenterX = horizontalScrollView.getMeasuredWidth() / 2;
        int targetCenterX = srcCenterX - view.getWidth() / 2;
        // loc minus rootLoc is the tab's left offset within the row, and targetCenterX is the left
        // offset that would centre the tab in the scroll view. For example, a 400-wide scroll view
        // and an 80-wide tab at offset 500 give 200 and then 160, so the row scrolls to 340, which
        // puts the tab's centre at 200.
        int scrollDistance = loc[0] - rootLoc[0] - targetCenterX;
        horizontalScrollView.smoothScrollTo(scrollDistance, 0);
    }
}
