/*
 * Rebuilds itself around the children it is given. A task posted from the constructor detaches
 * them, inflates a layout holding a scroll view, a linear layout and a loading view, and re-adds
 * the children to that linear layout. The loading view then shows its loading state, and the
 * scroll view gets a 60 dp bottom threshold and any listener stored earlier. Until that task runs,
 * the view fields are null, so the show methods do nothing.
 */
package com.baidu.crm.customui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrollBottomView extends FrameLayout {
    public ViewLoading viewLoading;
    public LinearLayout linearLayout;
    public AScrollView scrollView;
    /**
     * Holds a listener set before the scroll view exists; initScrollView hands it over, and passes
     * null if none was set.
     */
    public OnSmartScrollChangedListener listener;

    public ScrollBottomView(Context context) {
        super(context);
        init(context);
    }

    public ScrollBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Build the layout once the view is attached, moving the declared children into it
        post(() -> initViews(context));
    }

    /**
     * Children are collected before inflating because inflate attaches the new root to this frame,
     * and collecting afterwards would move that root into its own linear layout.
     */
    private void initViews(Context context) {
        List<View> list = removeAllViewToList();
        LayoutInflater.from(context).inflate(R.layout.view_scroll_bottm_view, this, true);
        linearLayout = findViewById(R.id.linearLayout);
        scrollView = findViewById(R.id.scrollView);
        viewLoading = findViewById(R.id.viewLoading);
        viewLoading.showLoading();
        addViews(linearLayout, list);
        initScrollView();
    }

    private void initScrollView() {
        scrollView.setBottomThreshold(ScreenUtil.dip2px(getContext(), 60.0f));
        scrollView.setOnSmartScrollChangedListener(listener);
    }

    public void setOnSmartScrollChangedListener(OnSmartScrollChangedListener listener) {
        if (scrollView != null) {
            scrollView.setOnSmartScrollChangedListener(listener);
        } else {
            this.listener = listener;
        }
    }

    /**
     * Rising indexes keep the declared order at the front of the linear layout: children A and B
     * land at positions 0 and 1.
     */
    private void addViews(LinearLayout linearLayout, List<View> list) {
        int index = 0;
        for (View view : list) {
            linearLayout.addView(view, index);
            index++;
        }
    }

    public void showErrorView(String text) {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showError(text);
    }

    public void showLoadAllDataView(String text) {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showComplate(text);
    }

    public void showLoadingView() {
        if (viewLoading == null) {
            return;
        }
        viewLoading.showLoading();
    }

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
}
