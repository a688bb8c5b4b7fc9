package com.baidu.newbridge.monitor.event;

/**
 * 监控状态变化（EventBus 事件）：单个企业/人物用 pid、personId，批量用 pidList、hidList
 */
public class MonitorChangeEvent {

    public boolean isMonitor;
    public String pid;
    public String personId;
    public String[] pidList;
    public String[] hidList;
}
