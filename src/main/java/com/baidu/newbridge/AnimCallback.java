package com.baidu.newbridge;

/**
 * 语音播放开始、结束（用于播放动画）
 */
public interface AnimCallback {

    void onStart();

    void onStop();
}
