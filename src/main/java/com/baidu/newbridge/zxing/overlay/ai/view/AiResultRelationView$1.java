/*
 * Scroll listener, installed once by AiResultRelationView.setListAdapter, that calls calPage on
 * the view's adapter field on every scroll callback. It reads the field each time, so it picks up
 * the reused adapter.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.widget.AbsListView;

public class AiResultRelationView$1 implements AbsListView.OnScrollListener {
    public final AiResultRelationView this$0;

    public AiResultRelationView$1(AiResultRelationView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.this$0.adapter.calPage();
    }
}
