package com.baidu.newbridge;

import android.content.Context;

import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2HasNewModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 首页"监控动态"Tab 的数据入口
 */
public class HomeTab2DataLoader {

    private final HomeRequest request;

    public HomeTab2DataLoader(Context context) {
        request = new HomeRequest(context);
    }

    /**
     * 查询监控动态是否有新数据
     */
    public void loadHasNew(NetworkRequestCallBack<HomeTab2HasNewModel> callback) {
        request.monitorDynamicHasNes(callback);
    }
}
