/*
 * Stand-in for the image-crop library, whose missing classes no registry serves.
 */
package com.baidu.crop;

import android.graphics.Bitmap;

/**
 * Receives the cropped image and the cropped rectangle in the image's pixels, or the failure.
 */
public interface OnCropListener {
    void onSuccess(Bitmap bitmap, int left, int top, int right, int bottom);

    void onFailure(Exception e);
}
