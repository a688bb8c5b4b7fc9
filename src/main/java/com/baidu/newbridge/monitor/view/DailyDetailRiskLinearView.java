/*
 * Lists risk items in a stacked layout with no separator lines, building one
 * DailyDetailRiskItemView for each item. Both open-more listeners are copied into each item view
 * when that view is created. They must therefore be set before the items are built; later setter
 * calls do not reach item views that already exist.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;

public class DailyDetailRiskLinearView extends RecycleLinearLayout {

    public OnOpenMoreClickListener onContentOpenMoreClickListener;
    public OnOpenMoreClickListener onItemOpenMoreClickListener;

    public DailyDetailRiskLinearView(@NonNull Context context) {
        super(context);
    }

    public DailyDetailRiskLinearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyDetailRiskLinearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        setShowLine(false);
    }

    @Override
    public IRecycleView getItemRecycleView() {
        // Each call builds a new item view, which takes whatever listeners this container holds at
        // that moment.
        DailyDetailRiskItemView riskItemView = new DailyDetailRiskItemView(getContext());
        riskItemView.setOnContentOpenMoreClickListener(onContentOpenMoreClickListener);
        riskItemView.setOnItemOpenMoreClickListener(onItemOpenMoreClickListener);
        return riskItemView;
    }


    public void setOnContentOpenMoreClickListener(OnOpenMoreClickListener onContentOpenMoreClickListener) {
        // This only updates the field. Item views created earlier keep the listener they were
        // given.
        this.onContentOpenMoreClickListener = onContentOpenMoreClickListener;
    }

    public void setOnItemOpenMoreClickListener(OnOpenMoreClickListener onItemOpenMoreClickListener) {
        this.onItemOpenMoreClickListener = onItemOpenMoreClickListener;
    }
}
