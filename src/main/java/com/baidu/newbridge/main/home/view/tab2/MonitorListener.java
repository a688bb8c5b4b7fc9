/*
 * Callback that hands over a list of monitored ids together with a position.
 */
package com.baidu.newbridge.main.home.view.tab2;

import java.util.List;

/**
 * 监听ids变化
 */
public interface MonitorListener {

    void onMonitorListener(List<String> monitorIds, int position);

}
