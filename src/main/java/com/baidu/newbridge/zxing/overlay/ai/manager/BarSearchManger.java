/*
 * Runs barcode searches through a lazily created shared instance and keeps the most recent result
 * for getData. search stores the code before it sends the request, so reSearch can repeat it. A
 * null response is reported as a failure, an empty list goes to onEmpty, and anything else goes to
 * onSuccess. No request handle is kept, so earlier requests are not cancelled, and each callback
 * overwrites barSearchModel.
 */
package com.baidu.newbridge.zxing.overlay.ai.manager;

import android.content.Context;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.request.AiSearchRequest;

/**
 * 条形码搜索管理者
 */
public class BarSearchManger {

    public static BarSearchManger instance;

    public BarSearchModel barSearchModel;

    public String code;

    public static BarSearchManger getInstance() {
        if (instance == null) {
            instance = new BarSearchManger();
        }
        return instance;
    }

    /**
     * 获取搜索到的数据
     *
     * @return
     */
    public BarSearchModel getData() {
        return barSearchModel;
    }

    /**
     * 获取上一次搜索的条形码
     *
     * @return
     */
    public String getCode() {
        return code;
    }

    /**
     * 重新请求
     */
    public void reSearch(Context context, OnBarSearchListener listener) {
        search(context, code, listener);
    }

    /**
     * 搜索基础方法
     *
     * @param context
     * @param code
     */
    public void search(Context context, String code, final OnBarSearchListener listener) {
        // Stored before the request is sent, so reSearch repeats this code even if the request
        // fails.
        this.code = code;
        new AiSearchRequest(context).searchBar(code, new NetworkRequestCallBack<BarSearchModel>() {
            @Override
            public void onSuccess(BarSearchModel responseData) {
                if (responseData == null) {
                    if (listener != null) {
                        // A null response is treated as a failure with a null message.
                        listener.onFail(null);
                    }
                } else if (ListUtil.isEmpty(responseData.getList())) {
                    // The model is stored in the empty case too, so getData returns it.
                    barSearchModel = responseData;
                    if (listener != null) {
                        listener.onEmpty(responseData);
                    }
                } else {
                    barSearchModel = responseData;
                    if (listener != null) {
                        listener.onSuccess(responseData);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
            }
        });
    }

}
