package com.baidu.newbridge.utils.svip;

/**
 * 鉴权结束、无需付费时回调
 */
public interface OnCheckFinishListener {
    void onFinish();
}
