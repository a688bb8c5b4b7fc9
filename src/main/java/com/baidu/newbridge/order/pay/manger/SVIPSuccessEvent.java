package com.baidu.newbridge.order.pay.manger;

/**
 * 会员信息刷新成功（EventBus 事件）
 */
public class SVIPSuccessEvent {
}
