/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.swankv;

import com.baidu.storage.swankv.AshmemFileDescriptor;

/**
 * Asks the main process for the shared-memory descriptor of a name. The app runs in one
 * process here, so no main process answers from elsewhere: the call yields none.
 */
public class GetMainFileDescriptorDelegation {
    public static AshmemFileDescriptor getMainProcessFd(String key, int size) {
        return null;
    }
}
