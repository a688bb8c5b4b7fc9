package com.baidu.newbridge;

/**
 * 视频全屏/退出全屏的回调
 */
public interface ScreenChangeListener2 {
    void onScreenChanged(boolean isFull);
}
