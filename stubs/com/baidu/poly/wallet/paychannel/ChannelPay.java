/*
 * Stand-in for the polymer cashier (pay) SDK; every payment answers unpaid.
 */
package com.baidu.poly.wallet.paychannel;

/**
 * The pay channels (wallet, WeChat, Alipay) the cashier offers.
 */
public class ChannelPay {
}
