/*
 * Lays out a boss union risk list as a linear layout whose rows come from the recycle base class.
 * Each row it asks for is a fresh BossRiskContentItemView.
 */
package com.baidu.newbridge.boss.risk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;

/**
 * Boss联合风险的每个风险列表
 */

public class BossRiskContentView extends RecycleLinearLayout {
    public BossRiskContentView(@NonNull Context context) {
        super(context);
    }

    public BossRiskContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossRiskContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public IRecycleView getItemRecycleView() {
        // A new instance is created on every call, so each row has its own click state.
        return new BossRiskContentItemView(getContext());
    }
}
