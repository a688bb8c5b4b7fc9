/*
 * Declares one callback that receives a View to bind a click to.
 */
package com.baidu.newbridge.main.mine;

import android.view.View;

/**
 * 绑定View事件包装
 */
public interface ViewClickListener {

    void setOnClickListener(View view);

}
