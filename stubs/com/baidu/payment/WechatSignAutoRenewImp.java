/*
 * Stand-in for the payment SDK; every payment answers unpaid.
 */
package com.baidu.payment;

/**
 * WeChat auto-renew signing for the cashier.
 */
public class WechatSignAutoRenewImp {
    private static final WechatSignAutoRenewImp INSTANCE = new WechatSignAutoRenewImp();

    public static WechatSignAutoRenewImp getInstance() {
        return INSTANCE;
    }
}
