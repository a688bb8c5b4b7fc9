package com.baidu.newbridge.company.view;

/**
 * EventBus 事件：切换企业详情“隐藏无数据维度”开关
 */
public class FilterCompanyDataEvent {
}
