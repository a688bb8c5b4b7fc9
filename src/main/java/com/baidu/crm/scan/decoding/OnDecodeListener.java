package com.baidu.crm.scan.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * A code was read from the preview: its result and the frame area it was read from.
 */
public interface OnDecodeListener {
    void onDecodeSuccess(Result result, Bitmap bitmap);
}
