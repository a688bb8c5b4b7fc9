/*
 * Captures a SwanAppFileUploadHandler, a list of files and an Intent. When run, it passes all
 * three to requestRemainingPermissions, on whatever thread executes it.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.swan.apps.upload.SwanAppFileUploadHandler;

import java.util.ArrayList;

public final class FileUploadRunnable implements Runnable {
    public final SwanAppFileUploadHandler handler;
    public final ArrayList files;
    public final Intent intent;

    public FileUploadRunnable(SwanAppFileUploadHandler handler, ArrayList files, Intent intent) {
        this.handler = handler;
        this.files = files;
        this.intent = intent;
    }

    @Override
    public final void run() {
        SwanAppFileUploadHandler.requestRemainingPermissions(handler, files, intent);
    }
}
