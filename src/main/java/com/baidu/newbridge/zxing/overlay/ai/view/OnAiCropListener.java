/*
 * Callback that receives the cropped bitmap once cropping finishes.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.graphics.Bitmap;

public interface OnAiCropListener {
    void onFinish(Bitmap bitmap);
}
