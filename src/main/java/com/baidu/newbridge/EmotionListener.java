package com.baidu.newbridge;

/**
 * 点选表情
 */
public interface EmotionListener {

    void onEmotionClick(String emotion);
}
