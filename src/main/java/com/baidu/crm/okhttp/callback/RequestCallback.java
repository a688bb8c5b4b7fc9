package com.baidu.crm.okhttp.callback;

import java.util.List;

/**
 * 单个请求的回调
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T data);

    public void onFail(int code, String error) {
    }

    /**
     * 缓存数据（RequestConfig.useCache）
     */
    public void onLocalSuccess(T data) {
    }

    public void onProgress(long current, long total, int progress) {
    }

    /**
     * SSE 事件：data 为本次事件解析结果，comment 为到目前为止的全部结果
     */
    public void onEvent(T data, String msg, List comment) {
    }
}
