/*
 * Gives the fragment's page list its adapter and its page data. The fragment type picks the
 * adapter: "1" gets StockInfoListAdapter, which is also told the type, and any other value gets
 * StockInfoListAdapter1. A page comes either from preloaded data, which is used once, or from a
 * StockInfoRequest that carries the current filter selection.
 */
package com.baidu.newbridge.company.fun.stockinfo.ui;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.fun.stockinfo.adapter.StockInfoListAdapter;
import com.baidu.newbridge.company.fun.stockinfo.adapter.StockInfoListAdapter1;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoItem;

import java.util.List;

public class StockInfoFragment$2 implements IPageListAdapter<StockInfoItem> {
    public final StockInfoFragment outer;

    public StockInfoFragment$2(StockInfoFragment outer) {
        this.outer = outer;
    }

    @Override
    public BridgeBaseAdapter<StockInfoItem> createAdapter(List list) {
        if (StringUtil.isEquals("1", StockInfoFragment.readType(this.outer))) {
            StockInfoListAdapter adapter = new StockInfoListAdapter(this.outer.mActivity, list);
            adapter.setType(StockInfoFragment.readType(this.outer));
            return adapter;
        } else {
            return new StockInfoListAdapter1(this.outer.mActivity, list);
        }
    }

    @Override
    public void requestPageData(int pageIndex, OnPageDataListener onPageDataListener) {
        // A model stored through setFirstPageData is served with no network call and then set to
        // null, so later pages and filter reloads go to the network.
        if (StockInfoFragment.readFirstPageData(this.outer) != null) {
            StockInfoFragment.callSetConditionData(this.outer, StockInfoFragment.readFirstPageData(this.outer));
            StockInfoFragment.callHandlerData(this.outer, StockInfoFragment.readFirstPageData(this.outer));
            onPageDataListener.onSuccess(StockInfoFragment.readFirstPageData(this.outer));
            StockInfoFragment.writeFirstPageData(this.outer, null);
            StockInfoFragment.writeIsInitData(this.outer, true);
            return;
        }
        // The filter selection is read when the request is made, so a restart from the selection
        // listener sends the newly chosen values.
        StockInfoFragment.readRequest(this.outer).requestList(pageIndex, StockInfoFragment.readType(this.outer), StockInfoFragment.readConditionView(this.outer).getSelect(), new StockInfoFragment$2$1(this, onPageDataListener));
    }
}
