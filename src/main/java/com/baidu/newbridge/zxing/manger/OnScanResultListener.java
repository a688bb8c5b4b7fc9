package com.baidu.newbridge.zxing.manger;

public interface OnScanResultListener {
    void onResult(String result);
}
