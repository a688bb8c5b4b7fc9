/*
 * Saves a successful hot-list response through the data manager singleton. The manager reference
 * is kept but not read. A null response is not saved.
 */
package com.baidu.newbridge.search.normal.preload;

import com.baidu.newbridge.search.hotlist.model.HotListViewPagerModel;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class HotListCallBack extends NetworkRequestCallBack<HotListViewPagerModel> {
    private final SearchPreLoadManager manager;

    public HotListCallBack(SearchPreLoadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(HotListViewPagerModel response) {
        if(response != null) {
            DataManger.getInstance().save(response);
        }
    }
}
