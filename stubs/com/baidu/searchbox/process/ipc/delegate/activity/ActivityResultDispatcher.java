/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

import android.content.Intent;
import android.app.Activity;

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

    public boolean notifyActivityResult(int value, int value2, Intent intent) {
        return false;
    }

    public ActivityResultDispatcher() {
    }

    public ActivityResultDispatcher(Activity activity, int value) {
    }

    public void addConsumer(ActivityResultConsumer activityResultConsumer) {
    }

    public void startActivityForResult(Intent intent) {
    }
}
