/*
 * Callback fired by MonitorTitleView1 after a one-key monitor request.
 */
package com.baidu.newbridge.monitor.view.add;

/***
 * 一键监控点击
 */
public interface OnOneKeyListener {

    void onOneKey();

}
