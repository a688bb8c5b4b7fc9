package com.baidu.newbridge.utils.svip;

/**
 * 鉴权结果为需要付费时回调
 */
public interface OnNeedPayListener {
    void onPay();
}
