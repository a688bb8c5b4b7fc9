/*
 * Callback for one page request. On success it passes the model through the fragment's filter
 * setup and item stamping, hands it to the page list, and then marks data as loaded. Failures go
 * straight to the list listener.
 */
package com.baidu.newbridge.company.fun.stockinfo.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class StockInfoFragment$2$1 extends NetworkRequestCallBack<StockInfoModel> {
    public final StockInfoFragment$2 owner;
    public final OnPageDataListener onPageDataListener;

    public StockInfoFragment$2$1(StockInfoFragment$2 owner, OnPageDataListener onPageDataListener) {
        this.owner = owner;
        this.onPageDataListener = onPageDataListener;
    }

    @Override
    public void onSuccess(StockInfoModel stockInfoModel) {
        // Filter setup runs before the list receives the model. It does nothing after the first
        // response that had facets.
        StockInfoFragment.callSetConditionData(owner.outer, stockInfoModel);
        StockInfoFragment.callHandlerData(owner.outer, stockInfoModel);
        this.onPageDataListener.onSuccess(stockInfoModel);
        StockInfoFragment.writeIsInitData(owner.outer, true);
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        this.onPageDataListener.onFail(errNo, errMsg);
    }
}
