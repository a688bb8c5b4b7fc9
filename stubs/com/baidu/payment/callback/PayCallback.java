/*
 * Stand-in for the payment SDK; every payment answers unpaid.
 */
package com.baidu.payment.callback;

public class PayCallback {
}
