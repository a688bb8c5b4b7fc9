/*
 * Shows a vertically scrolling ticker of HomeMarqueeViewModel items with two stacked TextViews
 * that take turns. setMarqueeData fills the first child with item 0 and the second child, parked
 * below, with item 1, then start posts translationTask after internal milliseconds.
 * TranslationTask slides both children up. Its end listener loads the next item into the child
 * that left and posts the task again. Those helper classes read and change currentPosition, the
 * children, marqueeData and internal directly.
 */
package com.baidu.newbridge.main.home.view.head;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.main.home.model.HomeMarqueeViewModel;

import java.util.List;

public class HomeHeadSearchMarqueeView extends FrameLayout {
    public TextView child1;
    public TextView child2;
    /**
     * Index of the item last loaded into a child. setMarqueeData leaves it at 1 when there are two
     * or more items, and TranslationEndListener advances it and wraps it to 0.
     */
    public int currentPosition = 0;

    public int internal = 3000;//轮播时间间隔 

    public List<HomeMarqueeViewModel> marqueeData;
    public FloatEvaluator floatEval = new FloatEvaluator();

    public boolean isStarted = false;

    public HomeMarqueeViewModel getCurrentItem() {
        // One less than currentPosition, floored at 0. Right after setMarqueeData with several
        // items, currentPosition is 1, so this returns item 0, the one on child1.
        int index = currentPosition - 1;
        index = Math.max(index, 0);
        if (marqueeData != null && index < marqueeData.size()) {
            return marqueeData.get(index);
        }
        return null;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending post so translationTask is not run for a view that is no longer
        // attached.
        stop();
    }

    public interface OnItemClickListener {
        void itemClickListener(Object o);
    }

    public OnItemClickListener onItemClickListener;

    public HomeHeadSearchMarqueeView(Context context) {
        super(context);
        initChild();
    }

    public HomeHeadSearchMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChild();
    }

    public HomeHeadSearchMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChild();
    }

    /**
     * 设置时间间隔
     */
    public void setInterval(int t) {
        internal = t;
    }

    /**
     * 设置轮播的数据
     */
    public void setMarqueeData(List<HomeMarqueeViewModel> bulletinList) {
        try {
            this.marqueeData = bulletinList;
            currentPosition = 0;
            stop();
            // The first child starts in view at 0 and the second waits one child height below it.
            // h is 0 if the view has not been measured yet.
            int h = child2.getMeasuredHeight();
            child1.setTranslationY(0);
            child2.setTranslationY(h);
            int size = bulletinList == null ? 0 : bulletinList.size();
            if (size == 0) {
                return;
            }
            HomeMarqueeViewModel item1 = bulletinList.get(currentPosition);
            // With one item nothing scrolls: currentPosition stays 0 and start is never called.
            if (bulletinList.size() == 1) {
                if (item1 != null) {
                    child1.setText(item1.getBuilder());
                    child1.setTag(R.id.tag_first, item1.getO());
                }
                return;
            } else {
                if (item1 != null) {
                    child1.setText(item1.getBuilder());
                    child1.setTag(R.id.tag_first, item1.getO());
                }
                HomeMarqueeViewModel item2 = bulletinList.get(currentPosition + 1);
                if (item2 != null) {
                    child2.setText(item2.getBuilder());
                    child2.setTag(R.id.tag_first, item2.getO());
                    // An unmeasured child was placed at 0, on top of child1, so its height is
                    // measured here instead.
                    if (h == 0) {
                        child2.setTranslationY(ViewUtils.measureHeight(child2));
                    }
                }
            }
            // Item 1 is now loaded, so currentPosition becomes 1 before the first slide is posted.
            ++currentPosition;
            start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTextSize(int size) {
        if (child1 != null) {
            child1.setTextSize(size);
        }
        if (child2 != null) {
            child2.setTextSize(size);
        }
    }

    private void initChild() {
        child1 = createTextView();
        child2 = createTextView();
        // Both children report the object stored under tag_first, or null if none was set.
        child1.setOnClickListener(this::dispatchFirstChildClick);
        child2.setOnClickListener(this::dispatchSecondChildClick);
        addView(child1);
        addView(child2);
    }


    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        // Both children fill the whole frame at the same place; only translationY decides which
        // one shows.
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setTextSize(10);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#B7B9C1"));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }


    /**
     * Created once per view, so start, stop and TranslationEndListener all post and remove the
     * same Runnable.
     */
    public Runnable translationTask = new TranslationTask(this);

    public void start() {
        if (marqueeData == null || marqueeData.size() == 0 || marqueeData.size() < 2) {
            return;
        }
        if (isStarted) {
            return;
        }
        isStarted = true;
        postDelayed(translationTask, internal);
    }

    public void stop() {
        removeCallbacks(translationTask);
        isStarted = false;
    }

    private void dispatchFirstChildClick(View view) {
        Object o = view.getTag(R.id.tag_first);
        if (onItemClickListener != null) {
            onItemClickListener.itemClickListener(o);
        }
    }

    private void dispatchSecondChildClick(View view) {
        Object o = view.getTag(R.id.tag_first);
        if (onItemClickListener != null) {
            onItemClickListener.itemClickListener(o);
        }
    }
}
