/*
 * Callback interface whose single method, onLoad, receives a Bitmap.
 */
package com.baidu.crm.customui.imageview;

import android.graphics.Bitmap;

public interface LoadBitmapListener {
    void onLoad(Bitmap bitmap);
}
