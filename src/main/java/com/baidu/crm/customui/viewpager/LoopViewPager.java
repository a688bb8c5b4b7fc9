/*
 * Shows a list of items as a carousel: a ViewPager with one radio-button dot per item, advancing
 * on its own every three seconds and, when looping is on, wrapping round without end.
 * setViewAndData resets state and copies the list; in loop mode it pads the copy with the last
 * item in front and the first item at the end, and the inner LoopAdapter builds each page through
 * the given BaseLoopPagerAdapter. The page-change listener maps padded page indices back to dot
 * indices and, once a scroll settles on a padding page, jumps without animation to its real twin.
 * Auto-advance is a delayed Handler message 0 that onResume schedules and onPause cancels, driven
 * by touches and by attach and detach.
 */
package com.baidu.crm.customui.viewpager;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.add.AddRadioGroup;
import com.baidu.crm.customui.viewpager.adapter.BaseLoopPagerAdapter;
import com.baidu.crm.customui.viewpager.adapter.OnFirstImgLoadSuccess;
import com.baidu.crm.customui.viewpager.listener.OnPageClickListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：循环播放的viewPager
 */
public class LoopViewPager<T> extends FrameLayout {

    /**
     * Holds one RadioButton per real item, so its child count is the real item count even when
     * mDataList is padded.
     */
    public AddRadioGroup mIndicators;
    public ViewPager mViewPager;
    /**
     * Copy of the caller's list; in loop mode it holds two extra padding entries, so its size is
     * the real count plus two.
     */
    public List<T> mDataList;
    public Handler mHandler;
    public IndicatorConfig mIndicatorConfig;
    //是否只显示一张图
    public boolean isSingleImg;

    /**
     * Page index from the previous onPageSelected call, compared with the new index to tell a
     * forward swipe from a backward one.
     */
    public int lastPosition = 0;
    /**
     * When false, onPause and onResume return at once, so no auto-advance message is ever
     * scheduled.
     */
    public boolean autoLoop = true;

    /**
     * Read by setViewAndData and by the page listener, so it must be set before setViewAndData to
     * take effect.
     */
    public boolean loopEnable = true;

    public OnPageClickListener<T> listener;

    /**
     * Holds the view built by setSingleImg; setViewAndData hides it when the adapter calls the
     * first-image-loaded callback.
     */
    public AddFrameLayout singleLayout;
    //ViewPager设置的圆角半径
    public int mRadius = ScreenUtil.dip2px(9.0F);
    //四个角的圆角半径（优先级高于mRadius）
    public float[] roundArray;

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

    /**
     * Builds one dot per real item from mIndicatorConfig, so setIndicatorConfig has to be called
     * before setViewAndData for a custom config to apply.
     */
    private void createIndicator(List<T> list) {
        for (int i = 0; i < list.size(); i++) {
            RadioButton indicator = new RadioButton(getContext());
            indicator.setButtonDrawable(null);
            indicator.setBackgroundResource(mIndicatorConfig.getSelectBgRes());
            // Half the configured gap goes on each side of a dot, so two neighbours end up the
            // full marginSpace apart.
            int space = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getMarginSpace()) / 2;
            int height = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getHeight());
            int width = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getWidth());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(space, 0, space, 0);
            indicator.setLayoutParams(params);
            // The tag holds the real item index that onIndicatorClick turns back into a page
            // index.
            indicator.setTag(i);
            indicator.setId(i);
            indicator.setOnClickListener(this::onIndicatorClick);
            mIndicators.addViewInLayout(indicator, params);
        }
        // The parent cast below requires the indicator group to sit inside a ConstraintLayout in
        // the inflated layout.
        int bottom = ScreenUtil.dip2px(getContext(), mIndicatorConfig.getMarginBottom());
        ((ConstraintLayout.LayoutParams) mIndicators.getLayoutParams()).setMargins(0, 0, 0, bottom);
    }

    /**
     * Runs from every constructor; the views must be found before the listener and handler setup
     * use them.
     */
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
     * The no-argument Handler binds to the looper of the thread that builds the view, so message 0
     * is handled on that thread.
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (!ListUtil.isEmpty(mDataList) && !isSingleImg) {
                    int position = mViewPager.getCurrentItem();
                    // Advances one page and then reschedules itself through onResume. With three
                    // items in loop mode the padded list has five pages and the pager steps 1, 2,
                    // 3, 4; page 4 is the padding copy, which the page listener then swaps for
                    // page 1.
                    mViewPager.setCurrentItem((position + 1) % mDataList.size());
                    onResume();
                }
            }
        };
    }

    private void initIndicatorConfig() {
        mIndicatorConfig = new IndicatorConfig();
        mIndicatorConfig.setHeight(5);
        mIndicatorConfig.setWidth(5);
        mIndicatorConfig.setMarginBottom(10);
        mIndicatorConfig.setMarginSpace(2);
        mIndicatorConfig.setSelectBgRes(R.drawable.viewpager_indicator_bg);
    }

    /**
     * The page listener turns padded page indices into dot indices, and the touch listener pauses
     * auto-advance while a finger is down.
     */
    private void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page to jump to once scrolling stops, or -1 when the current page is a real one and
            // no jump is needed.
            public int selectIndex = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (isSingleImg) {
                    return;
                }
                // For three items the padded pages are [C, A, B, C, A]. Reaching page 4 going
                // forward sets selectIndex to 1, the real A; reaching page 0 going backward sets
                // it to size minus 2, which is 3, the real C.
                if (!ListUtil.isEmpty(mDataList) && loopEnable) {
                    //右滑到最后
                    if (position > lastPosition && position >= mDataList.size() - 1) {
                        selectIndex = 1;
                        //左滑到第一张
                    } else if (position < lastPosition && position == 0) {
                        selectIndex = mDataList.size() - 2;
                    } else {
                        selectIndex = -1;
                    }
                    // Page 0 is the copy of the last item, so it lights the last dot, and the
                    // final page is the copy of the first item, so it lights dot 0; every other
                    // page lights the dot one lower than its index.
                    if (position == 0) {
                        selectIndicator(mIndicators.getChildCount() - 1);
                        onLoopPageSelected(mIndicators.getChildCount() - 1);
                    } else if (position == mDataList.size() - 1) {
                        selectIndicator(0);
                        onLoopPageSelected(0);
                    } else {
                        selectIndicator(position - 1);
                        onLoopPageSelected(position - 1);
                    }
                    lastPosition = position;
                } else if (!ListUtil.isEmpty(mDataList)) {
                    selectIndicator(position);
                    onLoopPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (isSingleImg) {
                    return;
                }
                //滑动停止后选中的位置
                if (state == ViewPager.SCROLL_STATE_IDLE && selectIndex != -1 && loopEnable) {
                    // The jump is made without animation so the swap from a padding page to its
                    // twin cannot be seen.
                    mViewPager.setCurrentItem(selectIndex, false);
                }
            }
        });
        // Pauses on press and resumes on release or cancel; returning false leaves the pager's own
        // swiping untouched.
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

    /**
     * Pausing and then resuming restarts the three-second timer from the click.
     */
    private void onIndicatorClick(View v) {
        onPause();
        onResume();
        // 循环模式下首尾各多一页，页面下标比指示器下标大 1
        mViewPager.setCurrentItem((int) v.getTag() + (loopEnable ? 1 : 0), true);
    }

    /**
     * Clears all state from the previous data set, cancels the pending advance, and makes the view
     * and its dots visible again before new data is applied.
     */
    private void reset() {
        setVisibility(VISIBLE);
        mViewPager.removeAllViews();
        mIndicators.removeAllViews();
        mIndicators.setVisibility(View.VISIBLE);
        mDataList = null;
        lastPosition = 0;
        isSingleImg = false;
        onPause();
    }

    /**
     * An index with no dot is ignored; otherwise the other dots are cleared so that only one is
     * checked.
     */
    private void selectIndicator(int position) {
        RadioButton button = (RadioButton) mIndicators.getChildAt(position);
        if (button != null) {
            mIndicators.clearCheck();
            button.setChecked(true);
        }
    }

    /**
     * 循环viewPager 选择页面发生改变
     *
     * @param position
     */
    public void onLoopPageSelected(int position) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onPause();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onResume();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Counts real items: 1 in single-item mode, otherwise the number of dots, which excludes the
     * padding pages.
     */
    public int getItemCount() {
        if (isSingleImg) {
            return 1;
        }
        if (mIndicators != null) {
            return mIndicators.getChildCount();
        }
        return 0;
    }

    /**
     * Cancels the pending advance only while auto-advance could be running; with autoLoop off, a
     * single item or no data it does nothing.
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

    /**
     * Any pending message is removed first, so repeated calls leave exactly one advance scheduled.
     */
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
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    /**
     * Only stores the config; dots that already exist keep their old look until setViewAndData
     * rebuilds them.
     */
    public void setIndicatorConfig(IndicatorConfig mIndicatorConfig) {
        this.mIndicatorConfig = mIndicatorConfig;
    }

    public void setIndicatorShow(boolean visible) {
        if (mIndicators == null) {
            return;
        }
        if (visible) {
            mIndicators.setVisibility(VISIBLE);
        } else {
            mIndicators.setVisibility(GONE);
        }
    }

    /**
     * 是否支持循环
     */
    public void setLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        this.listener = listener;
    }


    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    /**
     * 四个角的圆角半径（优先级高于mRadius）
     */
    public void setRoundArray(float[] roundArray) {
        this.roundArray = roundArray;
    }

    /**
     * Empty data or a null adapter hides the whole view. Otherwise only the first item is shown,
     * as a plain view in singleLayout rather than a page of the pager.
     */
    public void setSingleImg(List<T> list, BaseLoopPagerAdapter adapter) {
        reset();
        if (ListUtil.isEmpty(list) || adapter == null) {
            setVisibility(View.GONE);
            return;
        }
        singleLayout.removeAllViews();
        View view = adapter.createView(getContext(), list.get(0), 0);
        if (view != null) {
            singleLayout.addViewInLayout(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            singleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects at least one item and an adapter, or it hides the whole view. A single item gives a
     * pager with one page, no dots and no auto-advance, because isSingleImg makes onPause and
     * onResume return at once.
     */
    public void setViewAndData(List<T> list, BaseLoopPagerAdapter adapter) {
        reset();
        if (ListUtil.isEmpty(list) || adapter == null) {
            setVisibility(View.GONE);
            return;
        }
        // The list is copied so that padding it never changes the caller's list.
        mDataList = new ArrayList<>(list);
        if (list.size() == 1) {
            isSingleImg = true;
            mViewPager.setAdapter(new LoopAdapter(mDataList, adapter));
            mIndicators.setVisibility(View.GONE);
        } else {
            isSingleImg = false;
            // The padding entries are added only in loop mode.
            if (loopEnable) {
                mDataList.add(list.get(0));
                mDataList.add(0, list.get(list.size() - 1));
            }
            mViewPager.setAdapter(new LoopAdapter(mDataList, adapter));
            createIndicator(list);
            if (loopEnable) {
                // In loop mode page 1 is the first real item, because page 0 is the copy of the
                // last one.
                mViewPager.setCurrentItem(1, false);
            } else {
                mViewPager.setCurrentItem(0, false);
            }
            // Dot 0 is set here because moving to the start page without animation may not call
            // onPageSelected.
            selectIndicator(0);
            onResume();
        }
        // Hides singleLayout once the adapter reports that its first image has loaded.
        adapter.setOnFirstImgLoadSuccess(new OnFirstImgLoadSuccess() {
            @Override
            public void onSuccess() {
                singleLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Serves the padded mDataList page by page, creating and removing one view per page.
     */
    public class LoopAdapter extends PagerAdapter {

        public List<T> list;
        public BaseLoopPagerAdapter adapter;

        public LoopAdapter(List<T> list, BaseLoopPagerAdapter adapter) {
            this.list = list;
            this.adapter = adapter;
        }


        /**
         * Hands the listener the item at the padded page index, together with that index.
         */
        private void onItemClick(int position, View v) {
            listener.onClick(list.get(position), position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The click handler is attached only if a listener was set before this page was
            // created.
            View view = adapter.createView(getContext(), list.get(position), position);
            if (listener != null) {
                view.setOnClickListener(v -> onItemClick(position, v));
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * A non-null roundArray clips the canvas to a path with its per-corner radii, and only on
     * Lollipop or later; otherwise ViewUtils.setCorner applies mRadius. Any error is swallowed, so
     * drawing goes on without rounding.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 进行圆角处理
        try {
            if (roundArray == null) {
                ViewUtils.setCorner(this, mRadius);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Path.addRoundRect reads the array as eight values, an x and y radius for each
                // corner.
                Path path = new Path();
                path.addRoundRect(0, 0, getWidth(), getHeight(), roundArray, Path.Direction.CCW);
                canvas.clipPath(path);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed without the checks in onPause, so no advance can fire after the view is
        // detached.
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
