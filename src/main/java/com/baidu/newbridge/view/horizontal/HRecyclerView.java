package com.baidu.newbridge.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.company.view.HorizontalTitleView;

/**
 * 左侧竖排标题 + 右侧横向滑动列表（RecyclerView 版的 HorizontalView）
 */
public class HRecyclerView extends LinearLayout {
    private final HorizontalTitleView titleView;
    private final RecyclerView recyclerView;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        titleView = new HorizontalTitleView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public HorizontalTitleView getTitleView() {
        return titleView;
    }

    public void setTitleHeight(int height) {
        titleView.setTitleHeight(height);
    }

    public void setTitleText(String title) {
        titleView.setTitleText(title);
    }

    /**
     * 标题可点击，点击交给 listener
     */
    public void setTitleText(String title, OnClickListener listener) {
        titleView.setTitleText(title);
        titleView.setOnClickListener(listener);
    }
}
