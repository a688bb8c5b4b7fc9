/*
 * Handles the captured frame. A non-empty path freezes the camera preview, which resetView later
 * restarts, and moves on to size checking and upload. An empty path ends the animation with null
 * so the view resets.
 */
package com.baidu.newbridge.zxing.overlay.card;

import android.text.TextUtils;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.view.OnTakePicListener;

public class TakePicResultListener implements OnTakePicListener {

    private final ScanCardView scanCardView;

    public TakePicResultListener(ScanCardView scanCardView) {
        this.scanCardView = scanCardView;
    }

    @Override
    public void onSuccess(String path) {
        if (!TextUtils.isEmpty(path)) {
            CameraManager.get().stopPreview();
            scanCardView.checkSize(path);
        } else {
            scanCardView.endAnimator(null);
        }

    }
}
