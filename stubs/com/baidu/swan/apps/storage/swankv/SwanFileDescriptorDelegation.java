/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.swankv;

import com.baidu.storage.swankv.AshmemFileDescriptor;

/**
 * Tells the other processes of the app about a new shared-memory descriptor. The app runs in
 * one process here, so there is no one to tell.
 */
public class SwanFileDescriptorDelegation {
    public static void sendBroadcast(AshmemFileDescriptor descriptor) {
    }
}
