/*
 * Scroll listener created by AiResultRelationView.setBrandList that calls calPage on every scroll.
 * It is bound to the adapter built in that call rather than to the view's adapter field, which
 * setBrandList never sets.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.widget.AbsListView;

import com.baidu.newbridge.zxing.overlay.ai.adapter.AiSearchAdapter;

public class AiResultRelationView$3 implements AbsListView.OnScrollListener {
    public final AiResultRelationView this$0;
    public final AiSearchAdapter val$adapter;

    public AiResultRelationView$3(AiResultRelationView this$0, AiSearchAdapter aiSearchAdapter) {
        this.this$0 = this$0;
        this.val$adapter = aiSearchAdapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.val$adapter.calPage();
    }
}
