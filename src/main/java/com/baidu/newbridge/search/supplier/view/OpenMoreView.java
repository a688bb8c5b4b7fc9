/*
 * Footer view that shows one of three states from its layout: a loading indicator, an error
 * message, or a "more" label with an arrow that forwards taps to a listener. showLoading and
 * showError hide the label and arrow, showLoadMore hides the loader and shows them, and each of
 * the three makes the view visible; setGone hides the whole view.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.xin.aiqicha.R;

/**
 * 展开更多
 *
 */
public class OpenMoreView extends BaseAddView {

    public View.OnClickListener onLoadClickListener;
    public TextView moreText;
    public ImageView arrow;
    public ViewLoading viewLoading;

    public OpenMoreView(@NonNull Context context) {
        super(context);
    }

    public OpenMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_supplier_open_more;
    }

    @Override
    public void init(Context context) {
        moreText = (TextView) findViewById(R.id.more_text);
        arrow = (ImageView) findViewById(R.id.arrow);
        viewLoading = (ViewLoading) findViewById(R.id.view_loading);
        // The whole view is the tap target, not just the label.
        setOnClickListener(v -> handleMoreClick(v));
    }

    private void handleMoreClick(View view) {
        // Taps are forwarded only while the label is visible, so taps during loading or error are
        // ignored; with no listener set, nothing happens.
        if (onLoadClickListener != null && moreText.getVisibility() == VISIBLE) {
            onLoadClickListener.onClick(view);
        }
    }

    public void setOnLoadClickListener(View.OnClickListener onLoadClickListener) {
        this.onLoadClickListener = onLoadClickListener;
    }

    public void showLoading() {
        viewLoading.showLoading();
        moreText.setVisibility(GONE);
        arrow.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showError(String message) {
        viewLoading.showError(message);
        moreText.setVisibility(GONE);
        arrow.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showLoadMore() {
        // The loader is hidden directly here, whereas showLoading and showError leave its
        // visibility to ViewLoading's own methods.
        viewLoading.setVisibility(GONE);
        moreText.setVisibility(VISIBLE);
        arrow.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void setGone() {
        setVisibility(GONE);
    }
}
