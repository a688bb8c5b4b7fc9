/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

import android.content.Intent;

/**
 * Routes an activity result to the part of the page that asked for it.
 */
public class ActivityResultDispatcher {
    /**
     * Hands a result to its consumer.
     */
    public interface ActivityResultConsumer {
        boolean consume(ActivityResultDispatcher dispatcher, int resultCode, Intent data);
    }
}
