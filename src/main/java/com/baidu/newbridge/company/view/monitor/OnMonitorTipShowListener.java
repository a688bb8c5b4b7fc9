/*
 * Callback that MonitorCountView.show calls right after it makes the tip visible.
 */
package com.baidu.newbridge.company.view.monitor;

public interface OnMonitorTipShowListener {
    void onShow();
}
