/*
 * Stand-in for the device-security (sofire) SDK.
 */
package com.baidu.sofire.ac;

import android.content.Context;

/**
 * Entry of the device-security SDK. It collects nothing before the policy is agreed; the
 * stand-in only keeps the answer.
 */
public final class FH {
    private static volatile boolean agreePolicy;

    private FH() {
    }

    public static void setAgreePolicy(Context context, boolean agree) {
        agreePolicy = agree;
    }
}
