package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

/**
 * 聊天输入区下方的面板（表情、更多）：首次显示时 initView，高度 0 表示用默认高度。
 */
public interface CustomView {

    void initView(Context context);

    View getView();

    int getCustomHeight();
}
