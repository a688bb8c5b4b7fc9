package com.baidu.newbridge;

/**
 * 一条消息的发送结果；状态 100 为提示，101 为被拦截。
 */
public interface ResultCallback<T> {

    void onSuccess(T model);

    default void onFail(int errorCode, String errorMsg) {
        onFail(errorMsg);
    }

    default void onFailMessage(String errorMsg) {
        onFail(errorMsg);
    }

    default void onFail(String errorMsg) {
    }

    default void onStateChanged(int state, String msg) {
    }
}
