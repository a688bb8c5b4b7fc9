package com.baidu.newbridge.zxing.overlay.ai.manager;

import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;

/**
 * 条形码搜索回调
 */
public interface OnBarSearchListener {

    /**
     * 搜索成功
     *
     * @param data
     */
    void onSuccess(BarSearchModel data);

    /**
     * 搜索结果为空
     *
     * @param data
     */
    void onEmpty(BarSearchModel data);

    /**
     * 搜索失败
     *
     * @param errorMsg
     */
    void onFail(String errorMsg);
}
