package com.baidu.newbridge.main.claim.model;

/**
 * 认领提交后通知认领列表刷新
 */
public class RefreshClaimListEvent {
}
