package com.baidu.newbridge.utils.preload;

/**
 * 预加载任务把加载结果交回给 {@link PreloadTask}
 */
public interface OnPreloadListener<T> {
    void onSuccess(T data);

    void onFail(Object errorMsg);
}
