package com.baidu.newbridge.utils.net;

import java.util.List;

/**
 * 业务请求的回调：失败时先 onFail(code, msg) 再 onFail(msg)（见 AppRequest.callBackFail）
 */
public abstract class NetworkRequestCallBack<T> {

    public abstract void onSuccess(T data);

    public void onFail(int code, String msg) {
    }

    public void onFail(String msg) {
    }

    /**
     * 缓存数据（RequestConfig.useCache）
     */
    public void onLocalSuccess(T data) {
    }

    /**
     * 上传/下载进度
     */
    public void onProgress(long current, long total, float progress) {
    }

    /**
     * SSE 事件
     */
    public void onEvent(Object data, String msg, List comment) {
    }
}
