/*
 * Adapts the network callback for the hot news request to the list paging listener. On success it
 * hands the parsed model to the listener unchanged.
 */
package com.baidu.newbridge.main.home;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * Passes the hot news request result on to the page listener.
 */
class HotNewsCallback extends NetworkRequestCallBack<HotNewsModel> {

    private final OnPageDataListener listener;
    private final HotNewsPresenter presenter;

    public HotNewsCallback(HotNewsPresenter presenter, OnPageDataListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFail(int errorNo, String errorMsg) {
        // The base class's failure handling runs first, and then the error code and message go on
        // to the listener.
        super.onFail(errorNo, errorMsg);
        listener.onFail(errorNo, errorMsg);
    }

    @Override
    public void onSuccess(HotNewsModel result) {
        listener.onSuccess(result);
    }
}
