/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.pay.panel;

public class PaymentPanelManager {
    public static PaymentPanelManager getInstance() {
        return null;
    }

    public boolean isInlinePaymentPanel;

    public boolean isSingleChannelPolymer;
}
