/*
 * Turns the views declared inside it into the content of an inflated scroll layout with a loading
 * footer, for pages that load more when scrolled to the bottom. Setup is posted so it runs after
 * the declared children exist; they are lifted out, the layout is inflated, and they are
 * reinserted in order into its linear layout. Until that runs, the listener is held here and the
 * show methods do nothing.
 */
package com.baidu.newbridge.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.loading.ViewLoading;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动到底部继续加载数据
 */
public class ScrollBottomView extends FrameLayout {

    /**
     * Holds a listener set before the posted setup runs; initScrollView hands it to the scroll
     * view.
     */
    private OnSmartScrollChangedListener listener;
    private AScrollView scrollView;
    private LinearLayout linearLayout;
    private ViewLoading viewLoading;

    public ScrollBottomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScrollBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setOnSmartScrollChangedListener(OnSmartScrollChangedListener listener) {
        // Once setup has run, the listener goes straight to the scroll view instead of being
        // stored.
        if (scrollView != null) {
            scrollView.setOnSmartScrollChangedListener(listener);
        } else {
            this.listener = listener;
        }
    }

    private void init(Context context) {
        // Deferred so children added from XML after construction are present to be moved.
        post(() -> {
            // Children are captured before inflating, otherwise the inflated layout would be
            // collected too.
            List<View> views = removeAllViewToList();
            LayoutInflater.from(context).inflate(R.layout.view_scroll_bottm_view, this, true);
            linearLayout = findViewById(R.id.linearLayout);
            scrollView = findViewById(com.baidu.speech.R.id.scrollView);
            viewLoading = findViewById(R.id.viewLoading);
            // The footer starts in its loading state.
            viewLoading.showLoading();
            addViews(linearLayout, views);
            initScrollView();
        });
    }

    private void initScrollView() {
        // The bottom callback fires within 60 dp of the end, converted to pixels.
        scrollView.setBottomThreshold(ScreenUtil.dip2px(getContext(), 60.0F));
        scrollView.setOnSmartScrollChangedListener(listener);
    }

    private List<View> removeAllViewToList() {
        List<View> views = new ArrayList<>();
        if (getChildCount() == 0) {
            return views;
        }
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        // Removal is needed before re-adding, since a view that still has a parent cannot be added
        // to another.
        removeAllViews();
        return views;
    }

    private void addViews(LinearLayout layout, List<View> views) {
        int index = 0;
        for (View view : views) {
            // Increasing indices keep the declared order and place the views ahead of anything the
            // inflated linear layout already holds.
            layout.addView(view, index++);
        }
    }

    public void showLoadingView() {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showLoading();
    }

    public void showErrorView(String msg) {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showTip(msg);
    }

    public void showLoadAllDataView(String msg) {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showError(msg);
    }

}
