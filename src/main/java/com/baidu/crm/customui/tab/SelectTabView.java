/*
 * Shows a row of selectable tabs, each a SelectTabItemView child keyed by a string tag stored with
 * setTag. The tabs live in addLinearLayout. initScroll makes that either this view itself or an
 * inner layout inside a HorizontalScrollView, depending on canScroll, and every tab operation
 * loops over that container. A tab click or selectItem first asks the optional check listener,
 * then selectTabNotCallback updates the stored tag and each child's selected state, then the
 * select listeners fire and, when scrolling, the chosen tab is centred after layout. updateNum,
 * showRedPoint and the icon methods decorate one tab found by its tag. setCanScroll and setLineTop
 * must be called before tabs are added, because later calls only affect the container and tabs
 * created afterwards.
 */
package com.baidu.crm.customui.tab;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;

/**
 * 可选择的tab
 */
public class SelectTabView extends AddLinearLayout {

    /**
     * Key of the currently selected tab, or null when none is selected. Only selectTabNotCallback
     * sets it and only removeAllTab clears it; it is used to ignore a request to reselect the same
     * tab.
     */
    public String tag;
    /**
     * Notified with the tag only, after a selection has been accepted.
     */
    public OnTabSelectListener onTabSelectListener;
    /**
     * Notified with the tag plus whether the selection came from a tap on the tab.
     */
    public OnTabSelectListener1 onTabSelectListener1;
    /**
     * Asked before anything changes; returning true from onCheck cancels the selection, so no
     * state changes and no select listener runs.
     */
    public OnTabCheckListener onTabCheckListener;
    /**
     * Read by initScroll and addData; change it through setCanScroll so the container is rebuilt
     * to match.
     */
    public boolean canScroll;
    /**
     * Used only by the six-argument setSize, where it picks wrap-content widths instead of equal
     * weighted widths.
     */
    public boolean autoWidth;
    /**
     * Receives scroll events forwarded from the inner scroll view, which exists only when
     * canScroll is true and forwards only on API 23 and above.
     */
    public OnScrollChangeListener onTabScrollChangeListener;

    /**
     * Parent of all tab views: this view itself when not scrolling. Most loops cast every child to
     * SelectTabItemView, so only tab items may be added here.
     */
    public AddLinearLayout addLinearLayout;
    /**
     * Null whenever canScroll is false.
     */
    public HorizontalScrollView scrollView;
    /**
     * Zero turns capping off; any other value makes larger counts show a substitute string.
     */
    public int maxNum; //超出这个最大数，就是xxx+
    public String maxNumStr; //超出最大数时显示的文字
    /**
     * When false, selectTabNotCallback rejects every tag, so neither taps nor code calls change
     * the selection.
     */
    public boolean selectEnable = true;

    public SelectTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * canScroll is still false during construction, so initScroll always starts in the
     * non-scrolling mode with addLinearLayout set to this.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        initScroll();
    }

    /**
     * When true, tabs created afterwards get removeLineToTop, and setSize puts the text padding at
     * the bottom instead of the top.
     */
    public boolean isTopLine;

    /**
     * Any earlier scroll view is removed first so that repeated calls don't stack scroll views.
     * Tabs already added stay in the old container and are not moved into the new one.
     */
    private void initScroll() {
        if (canScroll) {
            if (scrollView != null) {
                removeView(scrollView);
            }
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            LayoutParams layoutParams1 = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // addViewInLayout attaches the scroll view without requesting a new layout pass.
            addViewInLayout(scrollView, layoutParams1);

            addLinearLayout = new AddLinearLayout(getContext());
            addLinearLayout.setOrientation(HORIZONTAL);
            addLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollView.addView(addLinearLayout);
            // View.setOnScrollChangeListener exists only from API 23, so below that
            // onTabScrollChangeListener is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (null != onTabScrollChangeListener) {
                            onTabScrollChangeListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                        }
                    }
                });
            }
        } else {
            if (scrollView != null) {
                removeView(scrollView);
            }
            scrollView = null;
            // Without scrolling, tabs are added directly to this LinearLayout.
            addLinearLayout = this;
        }
    }

    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        initScroll();
    }

    public void selectItem(String tag) {
        selectItem(tag, false);
    }

    /**
     * Steps run in this order: empty tags are ignored, the check listener may veto, and the
     * listeners and centring run only when selectTabNotCallback returns true. For example, a tap
     * on a tab added with notSelectOnClick true returns true without moving the highlight, so
     * listeners still get the tag with fromClick true.
     */
    public void selectItem(String tag, boolean fromClick) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (onTabCheckListener != null) {
            if (onTabCheckListener.onCheck(tag)) {
                return;
            }
        }
        if (selectTabNotCallback(tag, fromClick)) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onSelect(tag);
            }
            if (onTabSelectListener1 != null) {
                onTabSelectListener1.onSelect(tag, fromClick);
            }
            scrollCenter(tag);
        }
    }

    /**
     * Adds a tab that is selected normally when tapped.
     */
    public void addData(String tag, String content) {
        addData(tag, content, false);
    }

    public void addTab(String tag, String content) {
        addData(tag, content);
    }

    public void selectTab(String tag) {
        selectItem(tag);
    }

    /**
     * An empty tag adds nothing, since every lookup relies on the tag. Duplicate tags are not
     * rejected, and lookups stop at the first match. Each tab gets a fixed height of 56dp and 4dp
     * of top text padding.
     */
    public void addData(String tag, String content, boolean notSelectOnClick) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        SelectTabItemView selectTabItemView = new SelectTabItemView(getContext(), content);
        selectTabItemView.setNotSelectOnClick(notSelectOnClick);
        if (isTopLine) {
            selectTabItemView.removeLineToTop();
        }
        selectTabItemView.setTag(tag);
        // The click handler reuses the captured tag and marks the request as coming from a tap.
        selectTabItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(tag, true);
            }
        });
        LayoutParams layoutParams = new LayoutParams(
                0, ScreenUtil.dip2px(getContext(), 56));
        // When scrolling, tabs keep their natural width, with a 16dp gap before every tab except
        // the first. Otherwise width 0 with weight 1 makes all tabs share the row equally.
        if (canScroll) {
            layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), 56));
            if (addLinearLayout.getChildCount() != 0) {
                layoutParams.leftMargin = ScreenUtil.dip2px(16);
            }
        } else {
            layoutParams.weight = 1;
        }
        selectTabItemView.setTextPadding(0, ScreenUtil.dip2px(getContext(), 4), 0, 0);
        addLinearLayout.addView(selectTabItemView, layoutParams);
    }

    /**
     * Always uses wrap-content width with the given dp margins, whatever canScroll says. Tabs
     * added this way therefore do not stretch to fill the row, and they keep the item's default
     * click-selection behaviour.
     */
    public void addData(String tag, String content, int leftMargin, int rightMargin) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        SelectTabItemView selectTabItemView = new SelectTabItemView(getContext(), content);
        if (isTopLine) {
            selectTabItemView.removeLineToTop();
        }
        selectTabItemView.setTag(tag);
        selectTabItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(tag, true);
            }
        });
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), 56));
        selectTabItemView.setTextPadding(0, ScreenUtil.dip2px(getContext(), 4), 0, 0);
        layoutParams.leftMargin = ScreenUtil.dip2px(leftMargin);
        layoutParams.rightMargin = ScreenUtil.dip2px(rightMargin);
        addLinearLayout.addView(selectTabItemView, layoutParams);

    }

    /**
     * Clearing the stored tag matters, because otherwise a new tab reusing the old selected tag
     * would be rejected as already selected.
     */
    public void removeAllTab() {
        this.tag = null;
        addLinearLayout.removeAllViews();
    }

    public void updateNum(String tag, int num) {
        updateNum(tag, num, true);
    }

    public void updateNum(String tag, int num, boolean showZero) {
        updateNum(tag, num, showZero, true);
    }

    public void updateNum(String tag, int num, boolean showZero, boolean showUnSelect) {
        updateNum(tag, num, showZero, showUnSelect, false, false);
    }

    /**
     * Three modes, checked in priority order: isShowNum shows a numeric badge, isShowPoint shows a
     * plain dot, and the default writes the count into the label and may change the enabled state.
     * tag must be non-null, and every child must be a SelectTabItemView. In every mode, counts of
     * zero or less hide the badge or dot.
     */
    public void updateNum(String tag, int num, boolean showZero, boolean showUnSelect,
                          boolean isShowPoint, boolean isShowNum) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            if (tag.equals(tabItemView.getTag())) {
                if (isShowNum) {
                    if (num <= 0) {
                        tabItemView.hidePoint();
                    } else {
                        // With maxNum 99 and num 120, the text becomes maxNumStr when that is set,
                        // and otherwise whatever NumberUtils.maxNumber(120, 99) returns. With
                        // maxNum 0, the raw count is shown.
                        if (this.maxNum != 0) {
                            String numStr = String.valueOf(num);
                            if (num > maxNum) {
                                if (!TextUtils.isEmpty(this.maxNumStr)) {
                                    numStr = this.maxNumStr;
                                } else {
                                    numStr = NumberUtils.maxNumber(num, maxNum);
                                }
                            }
                            tabItemView.showPoint(numStr);
                        } else {
                            tabItemView.showPoint(num);
                        }
                    }
                } else if (isShowPoint) {
                    if (num <= 0) {
                        tabItemView.hidePoint();
                    } else {
                        tabItemView.showPoint();
                    }
                } else {
                    // A zero count disables both the label and the tab only when showUnSelect is
                    // true. A positive count re-enables them, and negative counts leave the
                    // enabled state as it is.
                    if ((num == 0 && showUnSelect)) {
                        tabItemView.getTextView().setEnabled(false);
                        tabItemView.setEnabled(false);
                    } else if (num > 0) {
                        tabItemView.getTextView().setEnabled(true);
                        tabItemView.setEnabled(true);
                    }
                    // showZero decides whether the label is rewritten at all, for any count. The
                    // new text is the base label stored under R.id.tag_first, a space, then the
                    // count, so a maxNum of 0 and num 3 give the label followed by " 3".
                    if (showZero) {
                        if (this.maxNum != 0) {
                            String numStr = String.valueOf(num);
                            if (num > maxNum) {
                                if (!TextUtils.isEmpty(this.maxNumStr)) {
                                    numStr = this.maxNumStr;
                                } else {
                                    numStr = NumberUtils.maxNumber(num, maxNum);
                                }
                            }
                            tabItemView.getTextView().setText(tabItemView.getTextView().getTag(R.id.tag_first) + " " + numStr);
                        } else {
                            tabItemView.getTextView().setText(tabItemView.getTextView().getTag(R.id.tag_first) + " " + num);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posting defers the scroll to a later message on the UI thread; if the tag has no tab by
     * then, scrollToTag simply returns.
     */
    public void scrollCenter(String tag) {
        if (!canScroll) {
            return;
        }
        //等布局完成后再滚动到选中的tab
        this.post(new Runnable() {
            @Override
            public void run() {
                scrollToTag(tag);
            }
        });

    }


    /**
     * The offset is the distance from the tab's centre to the scroll view's visible centre.
     * Example: a scroll view 400 px wide at screen x 0 and a tab 100 px wide at screen x 500 give
     * 500 - 0 + 50 - 200 = 350, so the row scrolls 350 px right and the tab's centre lands at 200.
     * A negative offset scrolls left, and HorizontalScrollView clamps the move at either end.
     */
    private void scrollToTag(String tag) {
        if (addLinearLayout == null) return;
        if (scrollView == null) return;
        View view = addLinearLayout.findViewWithTag(tag);
        if (null == view) {
            return;
        }
        int location[] = new int[2];
        view.getLocationOnScreen(location);

        int addViewLocation[] = new int[2];
        addLinearLayout.getLocationOnScreen(addViewLocation);

        int center = scrollView.getMeasuredWidth() / 2;

        int scrollLocation[] = new int[2];
        scrollView.getLocationOnScreen(scrollLocation);

        int offset = location[0] - scrollLocation[0] + view.getWidth() / 2 - center;

        scrollView.smoothScrollBy(offset, 0);
    }

    /**
     * 设置viewgroup里面item的尺寸
     *
     * @param drawableWidth
     * @param drawableHight
     * @param drawablePadding
     * @param textPadding
     * @param height
     */
    public void setSize(int drawableWidth, int drawableHight, int drawablePadding, int textPadding, int height) {
        // Views that aren't tabs are skipped. For existing layout params only the height, in dp,
        // is changed, so widths, weights and margins from addData are kept. Brand new params with
        // weight 1 are made only for a tab that has none. textPadding is in dp, and the drawable
        // sizes are passed to the item unconverted.
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = addLinearLayout.getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setSize(drawableWidth, drawableHight, drawablePadding, textPadding);
                ViewGroup.LayoutParams layoutParams = selectTabItemView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ScreenUtil.dip2px(getContext(), height);
                } else {
                    LayoutParams params = new LayoutParams(
                            0, ScreenUtil.dip2px(getContext(), height));
                    params.weight = 1;
                    view.setLayoutParams(params);
                }
                if (isTopLine) {
                    selectTabItemView.setTextPadding(0, 0, 0, ScreenUtil.dip2px(textPadding));
                } else {
                    selectTabItemView.setTextPadding(0, ScreenUtil.dip2px(textPadding), 0, 0);
                }
            }
        }
    }


    /**
     * Same as the five-argument setSize.
     */
    public void setTabStyle(int drawableWidth, int drawableHight, int drawablePadding, int textPadding, int height) {
        setSize(drawableWidth, drawableHight, drawablePadding, textPadding, height);
    }

    /**
     * 设置点击tab的条目的长和宽和图片间距
     *
     * @param drawableWidth
     * @param drawableHight
     * @param drawablePadding
     * @param textPadding
     * @param height
     * @param paddingEach
     */
    public void setSize(int drawableWidth, int drawableHight, int drawablePadding, int textPadding, int height, int paddingEach) {
        // Unlike the five-argument version, this replaces each tab's layout params entirely, so
        // margins set by addData, including the 16dp scroll gap, are dropped. paddingEach, in dp,
        // pads both sides of the text, and textPadding goes on the top or bottom according to
        // isTopLine.
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = addLinearLayout.getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setSize(drawableWidth, drawableHight, drawablePadding, textPadding);
                LayoutParams layoutParams;
                if (autoWidth) {
                    layoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(getContext(), height));
                } else {
                    layoutParams = new LayoutParams(
                            0, ScreenUtil.dip2px(getContext(), height));
                    layoutParams.weight = 1;
                }
                selectTabItemView.setLayoutParams(layoutParams);
                if (isTopLine) {
                    selectTabItemView.setTextPadding(ScreenUtil.dip2px(paddingEach), 0, ScreenUtil.dip2px(paddingEach), ScreenUtil.dip2px(getContext(), textPadding));
                } else {
                    selectTabItemView.setTextPadding(ScreenUtil.dip2px(paddingEach), ScreenUtil.dip2px(getContext(), textPadding), ScreenUtil.dip2px(paddingEach), 0);
                }
            }
        }
    }

    /**
     * 设置viewgroup里面item的字体样式和颜色
     *
     * @param textStyle
     * @param textColor
     */
    public void setStyle(int textStyle, int textColor) {
        // Children that are not SelectTabItemView are skipped here, whereas the bold and selection
        // loops below cast every child.
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = addLinearLayout.getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setStyle(textStyle, textColor);
            }
        }
    }

    /**
     * 设置viewgroup里面item的字体样式和颜色
     *
     * @param textStyle
     * @param textColor
     * @param textPoint
     */
    public void setStyle(int textStyle, int textColor, int textPoint) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = addLinearLayout.getChildAt(i);
            if (view instanceof SelectTabItemView) {
                SelectTabItemView selectTabItemView = (SelectTabItemView) view;
                selectTabItemView.setStyle(textStyle, textColor, textPoint);
            }
        }
    }

    public void selectBold(boolean isBold) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            tabItemView.setSelectBold(isBold);
        }
    }

    public void unSelectBold(boolean isBold) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            tabItemView.setUnSelectBold(isBold);
        }
    }

    /**
     * Only the highlights are cleared; the stored tag stays. Selecting that same tag again is
     * therefore still rejected as already selected.
     */
    public void clearAllSelect() {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            tabItemView.setSelect(false);
        }
    }

    /**
     * Only the tab view's enabled state changes, not its text view, unlike the count-based path in
     * updateNum.
     */
    public void setItemEnable(String tag, boolean enable) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            if (!tag.equals(tabItemView.getTag())) {
                continue;
            }
            tabItemView.setEnabled(enable);
        }
    }

    /**
     * Returns null when no tab has this tag.
     */
    public String getTabText(String tag) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (selectTabItemView != null) {
            return selectTabItemView.getText();
        }
        return null;
    }

    /**
     * Null before the first selection and after removeAllTab.
     */
    public String getSelectTab() {
        return tag;
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public void setOnTabCheckListener(OnTabCheckListener onTabCheckListener) {
        this.onTabCheckListener = onTabCheckListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public OnTabSelectListener1 getOnTabSelectListener1() {
        return onTabSelectListener1;
    }

    public void setOnTabSelectListener1(OnTabSelectListener1 onTabSelectListener1) {
        this.onTabSelectListener1 = onTabSelectListener1;
    }

    public void setOnTabScrollChangeListener(OnScrollChangeListener onTabScrollChangeListener) {
        this.onTabScrollChangeListener = onTabScrollChangeListener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * maxNumStr replaces any count above maxNum; when it is empty, NumberUtils.maxNumber builds
     * the text instead.
     */
    public void setMaxNum(int maxNum, String maxNumStr) {
        this.maxNum = maxNum;
        this.maxNumStr = maxNumStr;
    }

    /**
     * Only affects tabs added afterwards and later setSize calls.
     */
    public void setLineTop(boolean top) {
        this.isTopLine = top;
    }

    /**
     * findViewWithTag searches the whole subtree, including tabs inside the scroll container. The
     * cast fails if the first match is not a tab item.
     */
    public SelectTabItemView getTabByTag(String tag) {
        return (SelectTabItemView) findViewWithTag(tag);
    }

    /**
     * Returns the first child with an equal tag, or null; tag must be non-null.
     */
    public SelectTabItemView getSelectTabItemView(String tag) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            if (!tag.equals(tabItemView.getTag())) {
                continue;
            }
            return tabItemView;
        }
        return null;
    }

    /**
     * 根据选择切换tab，但不执行回调
     *
     * @param tag
     * @return
     */
    public boolean selectTabNotCallback(String tag) {
        return selectTabNotCallback(tag, false);
    }

    /**
     * Returns false, leaving everything unchanged, for an empty tag, the tag already selected,
     * selection turned off, or a tag with no tab. Otherwise it records the tag, updates every
     * tab's highlight and returns true.
     */
    public boolean selectTabNotCallback(String tag, boolean fromClick) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (tag.equals(this.tag)) {
            return false;
        }
        if (!selectEnable) {
            return false;
        }
        SelectTabItemView selectTabItemView = null;
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            if (!tag.equals(tabItemView.getTag())) {
                continue;
            }
            selectTabItemView = tabItemView;
            break;
        }
        if (selectTabItemView == null) {
            return false;
        }
        // A tap on a tab flagged notSelectOnClick reports true so the listeners still run, but the
        // selection is left as it was. A code call with fromClick false selects such a tab
        // normally.
        if (selectTabItemView.isNotSelectOnClick() && fromClick) {
            return true;
        }
        this.tag = tag;
        // Every child whose tag matches is marked selected and all others are cleared, so
        // duplicate tags would all light up.
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            if (tag.equals(tabItemView.getTag())) {
                tabItemView.setSelect(true);
            } else {
                tabItemView.setSelect(false);
            }
        }
        return true;
    }

    /**
     * See selectEnable.
     */
    public void setSelectEnable(boolean b) {
        this.selectEnable = b;
    }

    /**
     * Does nothing when no tab matches; the same holds for every tag-based badge and icon method
     * below.
     */
    public void showRedPoint(String tag) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (selectTabItemView != null) {
            selectTabItemView.showPoint();
        }
    }

    /**
     * Shows the given text in the badge as it is, without applying maxNum.
     */
    public void showRedPoint(String tag, String num) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (selectTabItemView != null) {
            selectTabItemView.showPoint(num);
        }
    }

    public void showRedPoint(String tag, int num) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (selectTabItemView != null) {
            selectTabItemView.showPoint(num);
        }
    }

    public void hideRedPoint(String tag) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (selectTabItemView != null) {
            selectTabItemView.setShowPoint(false);
        }
    }

    /**
     * Applied to every child, each of which must be a tab item.
     */
    public void setRedPointStyle(int size, int color, int text) {
        for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            SelectTabItemView tabItemView = (SelectTabItemView) addLinearLayout.getChildAt(i);
            tabItemView.setRedPointStyle(size, color, text);
        }
    }

    public void showTabIcon(String tag, int iconId) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (null != selectTabItemView) {
            selectTabItemView.showIcon(iconId);
        }
    }

    public void hideTabIcon(String tag) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (null != selectTabItemView) {
            selectTabItemView.hideIcon();
        }
    }

    /**
     * The click listener is handed to the tab item together with the icon's size and margin.
     */
    public void showTabRightIcon(String tag, int iconId, int width, int height, int margin, View.OnClickListener onClickListener) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (null != selectTabItemView) {
            selectTabItemView.showRightIcon(iconId, width, height, margin, onClickListener);
        }
    }

    /**
     * Clears the right icon set by showTabRightIcon on the tab with this tag.
     */
    public void hideTabRightIcon(String tag) {
        SelectTabItemView selectTabItemView = getSelectTabItemView(tag);
        if (null != selectTabItemView) {
            selectTabItemView.hideRightIcon();
        }
    }
}
