/*
 * Stateless singleton that connects the auth dialog maker's activity-result handling to the IPC
 * dispatcher. consume passes the dispatcher, the int and the intent on unchanged and returns the
 * boolean that the static method reports.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultConsumer;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.setting.oauth.view.AbstractSwanAppAuthDialogMaker;

public final class AuthDialogResultConsumer implements ActivityResultConsumer {
    public static final AuthDialogResultConsumer INSTANCE = new AuthDialogResultConsumer();

    @Override
    public final boolean consume(ActivityResultDispatcher activityResultDispatcher, int i, Intent intent) {
        return AbstractSwanAppAuthDialogMaker.consumeActivityResult(activityResultDispatcher, i, intent);
    }
}
