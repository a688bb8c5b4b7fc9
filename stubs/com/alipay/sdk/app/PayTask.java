package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay SDK; every payment answers unpaid.
 */
public class PayTask {
}
