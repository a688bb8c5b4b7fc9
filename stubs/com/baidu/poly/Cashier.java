/*
 * Stand-in for the polymer cashier (pay) SDK; every payment answers unpaid.
 * Every payment answers PAY_CANCEL (unpaid) unless a test called setNextResult, the stand-in's own call.
 */
package com.baidu.poly;

import android.content.Context;
import android.os.Bundle;

import com.baidu.poly.runtime.i.IPolyAppAbility;
import com.baidu.poly.wallet.paychannel.ChannelPay;

import org.json.JSONObject;

/**
 * The polymer cashier: shows the pay channels for an order and reports how it ended.
 */
public class Cashier {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 2;

    private static int nextResult = PAY_CANCEL;

    private Cashier() {
    }

    /**
     * The stand-in's own call: the result the next payment answers with, then back to unpaid.
     */
    public static synchronized void setNextResult(int result) {
        nextResult = result;
    }

    private static synchronized int takeResult() {
        int result = nextResult;
        nextResult = PAY_CANCEL;
        return result;
    }

    public void pay(Context context, Bundle orderInfo, ChannelPay channelPay, Object alipayAutoRenew,
                    Object wechatAutoRenew, Object extra, PayResultListener listener) {
        int result = takeResult();
        listener.onResult(result, result == PAY_SUCCESS ? "支付成功" : "支付取消", null);
    }

    /**
     * Receives how the payment ended.
     */
    public interface PayResultListener {
        void onResult(int retCode, String retWhat, JSONObject result);
    }

    public static class Builder {
        public Builder context(Context context) {
            return this;
        }

        public Builder env(int env) {
            return this;
        }

        public Builder preOnline(boolean preOnline) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder polyAppAbility(IPolyAppAbility ability) {
            return this;
        }

        public Cashier build() {
            return new Cashier();
        }
    }
}
