package com.baidu.newbridge;

/**
 * 语音下载：成功给出本地路径
 */
public interface AudioPlayCallback {

    void onFail(int code);

    void onSuccess(String savePath);

    void onProgress(int curPosition);
}
