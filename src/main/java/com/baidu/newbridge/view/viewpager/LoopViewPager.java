/*
 * Shows a list of items as a paged carousel that moves on by itself every three seconds, with a
 * row of radio-button dots that track and select the current page. In loop mode the data is copied
 * and padded with the last item in front and the first item at the end. When a swipe or
 * auto-advance lands on a padded copy, the pager jumps without animation to the matching real
 * page, so paging looks endless. A single item is shown without dots or auto-advance, and a touch
 * pauses the timer until the finger lifts. While drawing, corners are clipped to one radius or to
 * a per-corner array.
 */
package com.baidu.newbridge.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.viewpager.IndicatorConfig;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.view.viewpager.adapter.BaseLoopPagerAdapter;
import com.baidu.newbridge.view.viewpager.adapter.OnFirstImgLoadSuccess;
import com.baidu.newbridge.view.viewpager.listener.OnPageClickListener;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 自动轮换的 viewpager
 **/
public class LoopViewPager<T> extends FrameLayout {

    private ViewPager mViewPager;
    private RadioGroup mIndicators;
    private FrameLayout singleLayout;
    /**
     * Copy of the caller's list; in loop mode with two or more items it is padded to size n + 2,
     * so indices 1..n are the real items.
     */
    private List<T> mDataList;
    /**
     * Previously selected pager position, compared in onPageSelected to tell which way the user
     * moved.
     */
    private int lastPosition = 0;
    private Handler mHandler;
    private IndicatorConfig mIndicatorConfig;
    private boolean autoLoop = true;
    /**
     * Set when exactly one item was supplied; the handler, page listener, timer and scroll-state
     * code all return early while it is true.
     */
    private boolean isSingleImg;
    // 是否可以复用，首张和末尾切换存在动画，如果不想要此动画，把此参数传true
    private boolean loopEnable = true;
    /**
     * Captured by each page when it is instantiated, so pages built before it is set have no click
     * action.
     */
    private OnPageClickListener<T> listener;
    /**
     * Default corner radius, converted from 9 dp, used by onDraw when no per-corner array is set.
     */
    private int mRadius = ScreenUtil.dip2px(9.0F);
    /**
     * 四角圆角
     */
    private float[] roundArray;

    public LoopViewPager(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_loop_viewpager, this, true);
        mViewPager = findViewById(R.id.viewPager);
        mIndicators = findViewById(R.id.indicators);
        singleLayout = findViewById(R.id.single_layout);
        // FrameLayout skips onDraw by default; clearing this flag lets the corner clipping in
        // onDraw run.
        setWillNotDraw(false);
        initHandler();
        initViewPager();
        initIndicatorConfig();
    }

    /**
     * Default dot look is 5 x 5 dp dots, 10 dp above the bottom and 2 dp apart; setIndicatorConfig
     * replaces the whole object.
     */
    private void initIndicatorConfig() {
        mIndicatorConfig = new IndicatorConfig();
        mIndicatorConfig.setHeight(5);
        mIndicatorConfig.setWidth(5);
        mIndicatorConfig.setMarginBottom(10);
        mIndicatorConfig.setMarginSpace(2);
        mIndicatorConfig.setSelectBgRes(R.drawable.viewpager_indicator_bg);
    }

    private void initHandler() {
        // Each message advances one page and re-posts itself through onResume, forming the
        // three-second auto-advance chain.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (ListUtil.isEmpty(mDataList)) {
                    return;
                }
                if (isSingleImg) {
                    return;
                }
                int item = mViewPager.getCurrentItem();
                item++;
                // Wraps by the list size: without loop mode and three items, page 2 goes to 3 % 3
                // = 0, back to the first item; in loop mode the padded copies are reached first
                // and the idle-state jump brings the pager back to a real page.
                mViewPager.setCurrentItem(item % mDataList.size());
                LoopViewPager.this.onResume();
            }
        };
    }

    private void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Jump target for when scrolling settles; -1 means the current page is already a real
            // one.
            private int selectIndex = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isSingleImg) {
                    return;
                }
                if (ListUtil.isEmpty(mDataList)) {
                    return;
                }
                // Without padding the pager position equals the dot index, so no remapping is
                // needed.
                if (!loopEnable) {
                    if (!ListUtil.isEmpty(mDataList)) {
                        selectIndicator(position);
                        onLoopPageSelected(position);
                    }
                    return;
                }

                // For items A, B, C padded to C, A, B, C, A: moving forward onto position 4 (copy
                // of A) schedules a jump to 1, and moving backward onto position 0 (copy of C)
                // schedules a jump to 5 - 2 = 3, the real C.
                if (position > lastPosition && position >= mDataList.size() - 1) {
                    selectIndex = 1;
                } else if (position < lastPosition && position == 0) {
                    selectIndex = mDataList.size() - 2;
                } else {
                    selectIndex = -1;
                }
                // 首张和最后一张进行特殊处理
                if (position == 0) {
                    // Position 0 holds a copy of the last item, so the last dot is lit; position n
                    // + 1 holds a copy of the first item, so dot 0 is lit.
                    selectIndicator(mIndicators.getChildCount() - 1);
                    onLoopPageSelected(mIndicators.getChildCount() - 1);
                } else if (position == mDataList.size() - 1) {
                    selectIndicator(0);
                    onLoopPageSelected(0);
                } else {
                    // 有上下两个第一张、最后一张，所以判断时减一
                    selectIndicator(position - 1);
                    onLoopPageSelected(position - 1);
                }
                // Stored after mapping so the next selection can compare direction against it.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (isSingleImg) {
                    return;
                }
                // The jump waits for the settle animation
                // to finish and runs without smoothScroll, so the swap to the real page is not
                // seen.
                if (state == ViewPager.SCROLL_STATE_IDLE && selectIndex != -1 && loopEnable) {
                    mViewPager.setCurrentItem(selectIndex, false);
                }
            }
        });
        // Pauses auto-advance while a finger is down on the pager and restarts the timer on
        // release; returning false leaves the swipe to the ViewPager itself.
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onPause();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onResume();
                }
                return false;
            }
        });
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 选中某条
     */
    private void selectIndicator(int position) {
        // An out-of-range position yields null and is ignored; clearing first leaves only the new
        // dot checked.
        RadioButton child = (RadioButton) mIndicators.getChildAt(position);
        if (child != null) {
            mIndicators.clearCheck();
            child.setChecked(true);
        }
    }

    /**
     * 是否展示指示器
     */
    public void setIndicatorShow(boolean isShow) {
        if (mIndicators == null) {
            return;
        }
        if (isShow) {
            mIndicators.setVisibility(VISIBLE);
        } else {
            mIndicators.setVisibility(GONE);
        }
    }

    /**
     * @param config 设置指示器属性
     */
    public void setIndicatorConfig(IndicatorConfig config) {
        // Read only when dots are created, so it must be set before setViewAndData to change their
        // look.
        this.mIndicatorConfig = config;
    }

    /**
     * 设置单张时的页面
     */
    protected void setSingleImg(List<T> dataList, BaseLoopPagerAdapter adapter) {
        // Puts a view for the first item into the separate single layout; an empty list or missing
        // adapter hides the whole view instead.
        reset();
        if (ListUtil.isEmpty(dataList) || adapter == null) {
            setVisibility(GONE);
            return;
        }
        View view = adapter.createView(getContext(), dataList.get(0), 0);
        if (view != null) {
            singleLayout.removeAllViews();
            singleLayout.addView(view);
            singleLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置数据，自动生成小圆点
     */
    public void setViewAndData(List<T> list, BaseLoopPagerAdapter adapter) {
        reset();
        if (ListUtil.isEmpty(list) || adapter == null) {
            setVisibility(GONE);
            return;
        }
        // Copied so the padding never alters the caller's list.
        mDataList = new ArrayList<>(list);
        if (list.size() == 1) {
            // 单张处理
            isSingleImg = true;
            mViewPager.setAdapter(new LoopAdapter(mDataList, adapter));
            mIndicators.setVisibility(GONE);
        } else {
            isSingleImg = false;
            if (loopEnable) {
                // Pads both ends, so A, B, C becomes C, A, B, C, A; dots are built from the
                // unpadded list, one per real item.
                mDataList.add(list.get(0));
                mDataList.add(0, list.get(list.size() - 1));
            }
            mViewPager.setAdapter(new LoopAdapter(mDataList, adapter));
            createIndicator(list);
            if (loopEnable) {
                // Starts on position 1, the real first item, rather than the padded copy at 0.
                mViewPager.setCurrentItem(1, false);
            } else {
                mViewPager.setCurrentItem(0, false);
            }
            selectIndicator(0);
            onResume();
        }
        // Hides the single layout once the adapter reports its first image loaded, so it serves as
        // a placeholder until then.
        adapter.setOnFirstImgLoadSuccess(new OnFirstImgLoadSuccess() {
            @Override
            public void onSuccess() {
                singleLayout.setVisibility(GONE);
            }
        });
    }

    /**
     * Clears pages, dots and selection state before new data is applied, and makes the view and
     * dots visible again.
     */
    private void reset() {
        setVisibility(VISIBLE);
        mViewPager.removeAllViews();
        mIndicators.removeAllViews();
        mIndicators.setVisibility(VISIBLE);
        mDataList = null;
        lastPosition = 0;
        isSingleImg = false;
        onPause();
    }

    /**
     * 初始化小圆点
     */
    private void createIndicator(List<T> list) {
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(mIndicatorConfig.getSelectBgRes());
            // Half the configured gap goes on each side, so neighbouring dots end up the full gap
            // apart: 2 dp gives 1 dp per side.
            int space = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getMarginSpace()) / 2;
            int height = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getHeight());
            int width = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getWidth());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(space, 0, space, 0);
            radioButton.setLayoutParams(params);
            // The tag holds the real item index that the click handler reads back.
            radioButton.setTag(i);
            radioButton.setId(i);
            radioButton.setOnClickListener(view -> {
                // Pausing then resuming restarts the three-second countdown, so the page chosen by
                // the dot stays for a full interval.
                LoopViewPager.this.onPause();
                LoopViewPager.this.onResume();
                // 循环模式下首位多了一张，所以需要加一
                mViewPager.setCurrentItem((int) (view.getTag()) + (loopEnable ? 1 : 0), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mIndicators.addView(radioButton);
        }
        int marginBottom = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getMarginBottom());
        // The cast requires the dot group's parent in the inflated layout to be a
        // ConstraintLayout; the margin is set on the existing params object.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIndicators.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginBottom);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    /**
     * Padding and the start position are decided in setViewAndData, while the page listener reads
     * this flag on every event, so change it only before setting data.
     */
    public void setLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
    }

    public void onResume() {
        if (!autoLoop) {
            return;
        }
        if (isSingleImg) {
            return;
        }
        if (ListUtil.isEmpty(mDataList)) {
            return;
        }
        // Dropping any pending message before posting keeps at most one advance queued, so
        // repeated calls restart the countdown instead of speeding it up.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Cancels the pending advance; like onResume it does nothing when auto-loop is off, for a
     * single item, or with no data.
     */
    public void onPause() {
        if (!autoLoop) {
            return;
        }
        if (isSingleImg) {
            return;
        }
        if (ListUtil.isEmpty(mDataList)) {
            return;
        }
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Catches touches anywhere in this view, including the dots, so the timer pauses for any
        // press and restarts on release or cancel.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPause();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                onResume();
                break;
            case MotionEvent.ACTION_CANCEL:
                this.onResume();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes a value in the same units as the default, which is converted from 9 dp.
     */
    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // View draws children after onDraw, so this clip also cuts the pages to the rounded
            // shape; errors are swallowed so drawing carries on.
            if (roundArray == null) {
                ViewUtils.setCorner(this, mRadius);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Path path = new Path();
                    // Android reads the radii as four x/y pairs, so the array needs eight values.
                    path.addRoundRect(0, 0, getWidth(), getHeight(), roundArray, Path.Direction.CCW);
                    canvas.clipPath(path);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Gives the real item count: 1 for a single item, otherwise the dot count, which leaves out
     * the padded copies.
     */
    public int getItemCount() {
        if (isSingleImg) {
            return 1;
        }
        return (mIndicators != null) ? mIndicators.getChildCount() : 0;
    }

    /**
     * Pager adapter over the padded list that hands view creation to the supplied
     * BaseLoopPagerAdapter and uses each view itself as the page key.
     */
    private class LoopAdapter extends PagerAdapter {
        private List<T> list;
        private BaseLoopPagerAdapter adapter;

        LoopAdapter(List<T> list, BaseLoopPagerAdapter adapter) {
            this.list = list;
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // In loop mode this is the padded index, so the click listener receives that index and
            // not the dot index.
            View view = adapter.createView(getContext(), list.get(position), position);
            if (listener != null) {
                view.setOnClickListener(v -> {
                    listener.onClick(list.get(position), position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Hook for subclasses, called with the real item index 0..n-1 each time a page is selected.
     */
    protected void onLoopPageSelected(int position) {

    }

    /**
     * 设置四角圆角
     */
    public void setRoundArray(float[] roundArray) {
        this.roundArray = roundArray;
    }
}
