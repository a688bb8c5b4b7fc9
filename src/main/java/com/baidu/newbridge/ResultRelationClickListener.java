/*
 * Forwards each click to BarResultRelationView.openBossDetail, passing the relation view and
 * context stored at construction along with the clicked view.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.zxing.overlay.ai.view.BarResultRelationView;

/**
 * 点击事件监听器
 *
 */
public final class ResultRelationClickListener implements View.OnClickListener {
    /**
     * Both are set once, so every click reuses the same pair.
     */
    public final BarResultRelationView relationView;
    public final Context context;

    public ResultRelationClickListener(BarResultRelationView relationView, Context context) {
        this.relationView = relationView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        BarResultRelationView.openBossDetail(this.relationView, this.context, view);
    }
}
