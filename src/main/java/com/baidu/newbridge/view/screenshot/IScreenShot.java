package com.baidu.newbridge.view.screenshot;

import android.view.View;

import java.util.List;

/**
 * 支持截图分享的页面：提供要拼进截图的视图
 */
public interface IScreenShot {

    List<View> getScreenView();

    Object getUiScreen();
}
