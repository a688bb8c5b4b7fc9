/*
 * Saves a successful search-guide response through the data manager singleton. The manager
 * reference is kept but not read. A null response is not saved.
 */
package com.baidu.newbridge.search.normal.preload;

import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class HotSearchGuideCallBack extends NetworkRequestCallBack<HotSearchGuideModel> {
    private final SearchPreLoadManager manager;

    public HotSearchGuideCallBack(SearchPreLoadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(HotSearchGuideModel response) {
        if(response != null){
            DataManger.getInstance().save(response);
        }
    }

}
