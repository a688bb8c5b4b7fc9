/*
 * Stand-in for the polymer cashier (pay) SDK's channel result callback; every payment answers unpaid.
 */
package com.baidu.poly.wallet.paychannel;

/**
 * Receives a pay channel's outcome: status 0 paid, 2 cancelled, 3 failed, with the channel's message.
 */
public interface ChannelPayCallback {
    void onResult(int status, String msg);
}
