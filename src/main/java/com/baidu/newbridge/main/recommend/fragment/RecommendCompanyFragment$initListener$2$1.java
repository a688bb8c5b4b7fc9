/*
 * Listener handed to the trade picker dialog. It keeps the owning fragment in this$0 and updates
 * that fragment's trade row when the dialog opens, closes or reports a pick.
 */
package com.baidu.newbridge.main.recommend.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.search.hotlist.model.TradeModel;
import com.baidu.newbridge.search.hotlist.view.TradePickerDialog;
import com.baidu.xin.aiqicha.R;

public final class RecommendCompanyFragment$initListener$2$1 implements TradePickerDialog.OnPickerSelectListener {
    public final RecommendCompanyFragment this$0;

    public RecommendCompanyFragment$initListener$2$1(RecommendCompanyFragment recommendCompanyFragment) {
        this.this$0 = recommendCompanyFragment;
    }

    /**
     * Restores the down arrow drawable, undoing onShow's up arrow, so the icon tracks whether the
     * picker is open.
     */
    @Override  // com.baidu.newbridge.search.hotlist.view.TradePickerDialog.OnPickerSelectListener
    public void onDismiss() {
        ((ImageView) this.this$0.findCachedViewById(R.id.tradeIv)).setBackgroundResource(R.drawable.condition_down_blue);
    }

    @Override  // com.baidu.newbridge.search.hotlist.view.TradePickerDialog.OnPickerSelectListener
    public void onSelect(TradeModel tradeModel) {
        ((TextView) this.this$0.findCachedViewById(R.id.tradeTv)).setText(tradeModel.getName());
        // The picked trade's value goes to the presenter before the list is cleared and restarted,
        // so the presenter already holds the new value when the list starts again.
        this.this$0.getPresenter().setValue(tradeModel.getValue());
        ((PageListView) this.this$0.findCachedViewById(R.id.listView)).cleanData();
        ((PageListView) this.this$0.findCachedViewById(R.id.listView)).start();
    }

    @Override  // com.baidu.newbridge.search.hotlist.view.TradePickerDialog.OnPickerSelectListener
    public void onShow() {
        ((ImageView) this.this$0.findCachedViewById(R.id.tradeIv)).setBackgroundResource(R.drawable.condition_up_blue);
    }
}
