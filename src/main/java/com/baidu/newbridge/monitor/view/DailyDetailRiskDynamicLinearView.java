/*
 * List of risk-dynamic entries shown with 5dp gaps and no separator lines, where each row is a new
 * DynamicContentView. Every row gets a jump listener that drops the URL, plus the open-more
 * listener held at the moment that row is built.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;

public class DailyDetailRiskDynamicLinearView extends RecycleLinearLayout {
    public OnOpenMoreClickListener onOpenMoreClickListener;

    public DailyDetailRiskDynamicLinearView(@NonNull Context context) {
        super(context);
    }

    public DailyDetailRiskDynamicLinearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyDetailRiskDynamicLinearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public IRecycleView getItemRecycleView() {
        DynamicContentView dynamicContentView = new DynamicContentView(getContext());
        dynamicContentView.setOnDynamicJumpH5Listener(new DailyDetailRiskDynamicLinearView$1(this));
        // The field is read when the row is created, so setOnOpenMoreClickListener must come
        // before rows are built; rows built earlier keep whatever was set then, possibly null.
        dynamicContentView.setOnOpenMoreClickListener(onOpenMoreClickListener);
        return dynamicContentView;
    }

    @Override
    public void initView() {
        setShowLine(false);
        setLineSpace(ScreenUtil.dip2px(5));
    }

    public void setOnOpenMoreClickListener(OnOpenMoreClickListener onOpenMoreClickListener) {
        this.onOpenMoreClickListener = onOpenMoreClickListener;
    }
}
