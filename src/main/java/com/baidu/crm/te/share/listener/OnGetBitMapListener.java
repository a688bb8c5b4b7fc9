/*
 * Single-method callback that receives a created Bitmap.
 */
package com.baidu.crm.te.share.listener;

import android.graphics.Bitmap;

public interface OnGetBitMapListener {
    void onCreateBitmap(Bitmap content);
}
