package com.baidu.newbridge;

import android.graphics.Bitmap;

/**
 * 来源
 */
public interface BitmapSource extends BitmapTarget<Bitmap> {
}
