/*
 * Stand-in for the ads conversion-tracking SDK; no action is reported.
 */
package com.baidu.mobads.action;

/**
 * Entry of the ads conversion-tracking SDK. Actions are dropped: no ads server is reached.
 */
public final class BaiduAction {
    private static int privacyStatus;

    private BaiduAction() {
    }

    public static void setPrivacyStatus(int status) {
        privacyStatus = status;
    }

    public static void logAction(String action) {
    }
}
