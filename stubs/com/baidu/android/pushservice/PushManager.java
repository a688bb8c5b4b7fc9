/*
 * Stand-in for the push service SDK's entry point; no push channel is opened, so nothing binds
 * and no message arrives.
 */
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Starts and stops the push service and switches the phone makers' channels: plain, no channel
 * opens.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }

    public static void setPushBackStatus(Context context, boolean inBackground) {
    }

    public static void setPushLaunchTaskLevel(int level, Context context) {
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableHonorProxy(Context context, boolean enable) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static void enableMeizuProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }
}
