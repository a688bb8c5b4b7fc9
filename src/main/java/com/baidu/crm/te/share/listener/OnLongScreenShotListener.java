/*
 * Supplies a long-screenshot bitmap through a callback or a return value; by default neither does
 * anything, and onCreateBitmap returns null.
 */
package com.baidu.crm.te.share.listener;

import android.graphics.Bitmap;

/**
 * Title: 长截图
 */
public abstract class OnLongScreenShotListener {

    public void onGetBitmap(OnGetBitMapListener onGetBitMapListener){}

    public Bitmap onCreateBitmap(){
        return null;
    }
}
