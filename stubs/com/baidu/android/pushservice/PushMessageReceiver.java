package com.baidu.android.pushservice;

/**
 * Stand-in for the push service SDK; no push channel is opened.
 */
public class PushMessageReceiver {
}
