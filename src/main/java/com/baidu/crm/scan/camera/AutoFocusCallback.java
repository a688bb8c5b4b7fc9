package com.baidu.crm.scan.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Asks for the next focus a while after each focus ends, which keeps the camera focusing while
 * the handler still holds a camera.
 */
final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;
    private int autoFocusMessage;

    void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            autoFocusHandler.removeMessages(autoFocusMessage);
            autoFocusHandler.sendEmptyMessageDelayed(autoFocusMessage, AUTOFOCUS_INTERVAL_MS);
        }
    }
}
