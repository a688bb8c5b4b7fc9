package com.baidu.newbridge.interest.interfaces;

public interface OnImageUploadListener {
    void onUploadSuccess();
}
