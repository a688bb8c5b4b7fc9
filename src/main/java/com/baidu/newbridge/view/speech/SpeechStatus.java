package com.baidu.newbridge.view.speech;

/**
 * 语音识别的状态：未开始、识别中、已取消、已退出
 */
public enum SpeechStatus {
    NONE,
    START,
    CANCELED,
    EXIT
}
