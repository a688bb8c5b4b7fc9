/*
 * A paged ListView. After construction it posts the setup of a footer that holds a ViewLoading,
 * and it installs a scroll listener. On each scroll callback it estimates the pixel distance moved
 * (disY), fires ListScrollListener once each time the list reaches the bottom, and shows or hides
 * an optional back-to-top button. Scroll, stop and touch-down events are forwarded to
 * OnListEventListener. The show* methods switch the footer between loading and tip states, and
 * they pick an icon or text style depending on whether the adapter has data rows.
 */
package com.baidu.newbridge.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.utils.anim.AnimationUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.loading.ViewLoading;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：有分页加载的listview
 */

public class ScrollListView extends ListView {

    /**
     * Called once each time the list arrives at the bottom; it is re-armed only after the list
     * scrolls away.
     */
    private ListScrollListener listener;
    private OnListEventListener onGridEventListener;
    private LinearLayout footerLayout; //底部布局
    /**
     * True while a bottom event may fire. Set to false after firing and back to true when the list
     * leaves the bottom.
     */
    private boolean isScrollReset = true;//滚动条在底部 是否重置状态
    private boolean isScrolledToBottom;// 滚动条到底部了
    /**
     * The top of the first visible row and its position from the previous scroll callback, used to
     * work out disY.
     */
    private int lastScrollY;
    private int lastFirst;
    private float downY;
    /**
     * Pixels moved since the previous callback: positive toward later items, negative toward
     * earlier ones. Example: if the top of the same first row goes from -10 to -30, the result is
     * 20.
     */
    public int disY;
    // 归零View
    private View backTopView;
    // 显示归零
    private boolean isShowBackTop;
    /**
     * The back-to-top button shows once the first visible position is greater than this value; the
     * default of 1 means it shows from position 2.
     */
    private int backTopThreshold;
    private int backTopDistance;
    private View.OnClickListener onErrorClickListener;
    private ViewLoading viewLoading;
    /**
     * -1 means the style is chosen automatically from the adapter's contents.
     */
    private int viewLoadStyle = -1;

    public ScrollListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScrollListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnListEventListener(OnListEventListener onListEventListener) {
        this.onGridEventListener = onListEventListener;
    }

    public void setOnErrorClickListener(View.OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
        if (viewLoading != null) {
            viewLoading.setErrorClick(onErrorClickListener);
        }
    }

    /**
     * 添加列表滚动监听
     */
    public void setListScrollListener(ListScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 设置返回顶部的按钮
     */
    public void setBackTopView(final View backTopView, final int position, int backTopDistance, final int duration) {
        // Example: a position of 0 gives a threshold of 1, so the button appears once the first
        // visible position reaches 2. The button starts hidden.
        this.backTopView = backTopView;
        this.backTopDistance = backTopDistance;
        backTopThreshold = position + 1;
        if (backTopView != null) {
            hintBackTopView();
            backTopView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the position and then smooth-scrolls backTopDistance px over
                    // duration ms. The field is read at click time, so setBackTopDistance still
                    // takes effect after this.
                    setSelection(position);
                    smoothScrollBy(ScrollListView.this.backTopDistance, duration);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public void setBackTopDistance(int backTopDistance) {
        this.backTopDistance = backTopDistance;
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        backTopThreshold = 1;
        createViewLoading(context);
        // footerLayout stays null until this posted runnable runs. Any footer content added before
        // then is posted as well, and queued runnables run in order, so that content is added
        // after the footer exists.
        post(new Runnable() {
            @Override
            public void run() {
                initGridView();
            }
        });
    }

    private void createViewLoading(Context context) {
        viewLoading = new ViewLoading(context);
        viewLoading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The footer starts in the loading state.
        viewLoading.showLoading();
        if (onErrorClickListener != null) {
            viewLoading.setErrorClick(onErrorClickListener);
        }
        int padding;
        if (viewLoadStyle == ViewLoading.STYLE_ICON) {
            padding = ScreenUtil.dip2px(getContext(), 80);
        } else {
            padding = ScreenUtil.dip2px(getContext(), 20);

        }
        viewLoading.setPadding(0, padding, 0, padding);
    }

    private void initGridView() {
        footerLayout = new LinearLayout(getContext());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        footerLayout.setLayoutParams(layoutParams);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        // The loading view is the first child, so index 0 in addFooterLayoutView places content
        // before it.
        footerLayout.addView(viewLoading);
        addFooterView(footerLayout);

        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onGridEventListener == null) {
                    return;
                }
                // Idle maps to onStop; touch scrolling and flinging both map to onScroll.
                if (scrollState == SCROLL_STATE_IDLE) {
                    onGridEventListener.onStop();
                } else {
                    onGridEventListener.onScroll();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount,
                                 int totalCount) {
                int h;
                int top;
                // With no children, top and height are 0, so disY becomes the previous top.
                View c = getChildAt(0); //this is the first visible row
                if (c == null) {
                    top = 0;
                    h = 0;
                } else {
                    top = c.getTop();
                    h = c.getHeight();
                }
                int nDisY = lastScrollY - top;
                if (first == lastFirst) {
                    disY = nDisY;
                } else if (first > lastFirst) {
                    // When the first row changes, adding the height of the new first row accounts
                    // for the row that scrolled out. Example: previous top -80, new top -10,
                    // height 100 gives disY of 30.
                    disY = Math.abs(nDisY + h);
                } else {
                    disY = Math.abs(nDisY - h) * -1;
                }
                // This runs after disY is computed because it overwrites lastScrollY and
                // lastFirst, which disY reads.
                calculateScroll(first, visibleCount, totalCount);
                if (onGridEventListener != null) {
                    onGridEventListener.onScrolling(first);
                    onGridEventListener.onScrolling(first, visibleCount);
                }
                getTranslationY();
            }
        });
    }

    /**
     * 加载的时候放置内容view
     *
     * @param view
     */
    public void addFooterLayoutViewBeforeLoading(View view) {
        addFooterLayoutView(view, 0);
    }


    /**
     * 添加脚布局的内容
     *
     * @param view
     */
    public void addFooterLayoutView(View view) {
        addFooterLayoutView(view, -1);
    }

    private void addFooterLayoutView(final View view, final int index) {
        if (footerLayout != null) {
            // An index from 0 up to the child count inserts at that position; -1 or an
            // out-of-range index appends.
            if (index >= 0 && index <= footerLayout.getChildCount()) {
                footerLayout.addView(view, index);
            } else {
                footerLayout.addView(view);
            }
        } else {
            // The footer does not exist yet, so the add waits for the queued initGridView to run
            // first.
            post(new Runnable() {
                @Override
                public void run() {
                    if (footerLayout != null) {
                        if (index == -1) {
                            footerLayout.addView(view);
                        } else {
                            footerLayout.addView(view, index);
                        }
                    }
                }
            });
        }
    }


    /**
     * 去掉脚布局的内容
     *
     * @param view
     */
    public void removeFooterLayoutView(View view) {
        if (footerLayout != null && view != null) {
            footerLayout.removeView(view);
        }
    }


    private void calculateScroll(int first, int count, int total) {
        // The number of data rows, leaving out headers and footers, including this list's own
        // footer.
        int totalBottom = total - getHeaderViewsCount() - getFooterViewsCount();
        // Example: a total of 23 with 1 header and 1 footer gives 21; first 14 and count 8 give
        // 22, which is greater than 21, so this is the bottom. A list with no data rows never
        // counts as the bottom.
        if (first + count > totalBottom && totalBottom > 0) {
            isScrolledToBottom = true;
        } else {
            isScrolledToBottom = false;
            isScrollReset = true;
        }
        if (isScrollReset && isScrolledToBottom) {
            // Without a listener the flag stays armed, so a listener set later fires on the next
            // scroll callback at the bottom.
            if (listener != null) {
                listener.onScrollBottom();
                isScrollReset = false;
            }
        }
        int nScrollY = getScrollYDistance();
        if (first > backTopThreshold) {
            // isShowBackTop stops the fade animation from replaying on every scroll callback.
            if (!isShowBackTop) {
                showBackTopView();
            }
        } else if (isShowBackTop) {
            hintBackTopView();
        }
        lastScrollY = nScrollY;
        lastFirst = first;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records downY and calls onDown for each touch-down before the list handles the event;
        // the result from super is returned unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            if (onGridEventListener != null) {
                onGridEventListener.onDown();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int getScrollYDistance() {
        View c = getChildAt(0);
        int top;
        if (c == null) {
            return 0;
        }
        top = c.getTop();
        return top;
    }

    /**
     * 显示归零按钮
     */
    private void showBackTopView() {
        if (backTopView == null) {
            return;
        }
        // Plays the fade-in, then makes the view visible and records the shown state for
        // calculateScroll.
        AnimationUtils.playAnimation(backTopView, R.anim.fadein);
        backTopView.setVisibility(VISIBLE);
        isShowBackTop = true;

    }

    /**
     * 隐藏归零按钮
     */
    public void hintBackTopView() {
        if (backTopView == null) {
            return;
        }
        AnimationUtils.playAnimation(backTopView, R.anim.fadeout);
        backTopView.setVisibility(GONE);
        isShowBackTop = false;
    }

    /**
     * 移除所有子View并返回列表
     */
    private List<View> removeAllViewToList() {
        List<View> list = new ArrayList<>();
        if (getChildCount() == 0) {
            return list;
        }
        for (int i = 0; i < getChildCount(); i++) {
            list.add(getChildAt(i));
        }
        removeAllViews();
        return list;
    }

    private void addViews(LinearLayout layout, List<View> viewList) {
        int index = 0;
        for (View view : viewList) {
            layout.addView(view, index);
            index++;
        }
    }

    /**
     * Applied the next time one of the show methods runs; -1 returns to automatic choice.
     */
    public void setViewLoadStyle(int style) {
        this.viewLoadStyle = style;
    }

    public void showLoadingView() {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showLoading();
    }

    public void hindLoadingView() {
        if (viewLoading == null) {
            return;
        }
        // Only hides the view; the other show methods change its content but do not set it visible
        // here.
        viewLoading.setVisibility(GONE);
    }

    public void showErrorView(String errorTip) {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showTip(errorTip);
    }

    /**
     * Only applies the style and padding; the current loading or tip content stays as it is.
     */
    public void showSuccess() {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
    }

    public void showLoadAllDataView(String msg) {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showTip(msg);
    }

    private void setViewLoadingStype() {
        int style = viewLoadStyle;
        // Automatic choice: with headers and footers counted in the adapter, a count that equals
        // them means no data rows, which uses the icon style. Example: a count of 2 with 1 header
        // and 1 footer uses the icon style; a count of 5 uses the text style. A null adapter also
        // uses the icon style.
        if (style == -1) {
            int headerCount = getHeaderViewsCount() + getFooterViewsCount();
            if (getAdapter() != null && getAdapter().getCount() != headerCount) {
                style = ViewLoading.STYLE_TEXT;
            } else {
                style = ViewLoading.STYLE_ICON;
            }
        }

        // The icon style uses 80dp vertical padding and the text style uses 20dp, the same values
        // createViewLoading uses.
        if (style == ViewLoading.STYLE_ICON) {
            viewLoading.setStyle(ViewLoading.STYLE_ICON);
            int padding = ScreenUtil.dip2px(getContext(), 80);
            viewLoading.setPadding(0, padding, 0, padding);
        } else {
            viewLoading.setStyle(ViewLoading.STYLE_TEXT);
            int padding = ScreenUtil.dip2px(getContext(), 20);
            viewLoading.setPadding(0, padding, 0, padding);
        }
    }
}
