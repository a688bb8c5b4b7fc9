package com.baidu.newbridge.zxing.overlay.ai.manager;

import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;

/**
 * ai搜索回调
 */
public interface OnAISearchListener {

    /**
     * 搜索成功回调方法
     *
     * @param data
     */
    void onSuccess(AiSearchModel data);

    /**
     * 搜索数据为空
     *
     * @param data
     */
    void onEmpty(AiSearchModel data);

    /**
     * 搜索失败
     *
     * @param errorMsg
     */
    void onFail(String errorMsg);
}
