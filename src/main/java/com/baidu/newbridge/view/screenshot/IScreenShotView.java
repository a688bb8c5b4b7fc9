package com.baidu.newbridge.view.screenshot;

/**
 * 截长图时需要换样式的子 View：截图前 onScreenStart，截完 onScreenEnd 还原
 */
public interface IScreenShotView {
    void onScreenStart();

    void onScreenEnd();
}
