/*
 * Bitmap decoder base for API 26 and up that sizes its decode buffers with wide color gamut in
 * mind. The size method uses 8 bytes per pixel when the decode options report a wide-gamut color
 * space and RGBA_F16 was not already requested, and otherwise uses the byte count for the
 * preferred config.
 */
package com.baidu.newbridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import androidx.core.util.Pools;

@TargetApi(26)
public class WideGamutBitmapPool extends com.facebook.imagepipeline.platform.a_2 {
    public WideGamutBitmapPool(BitmapSource bitmapSource, int i, Pools.SynchronizedPool synchronizedPool) {
        super(bitmapSource, i, synchronizedPool);
    }

    public static boolean isWideGamut(BitmapFactory.Options options) {
        ColorSpace colorSpace = options.outColorSpace;
        // Returns false when no color space was reported or when RGBA_F16 is already the preferred
        // config.
        return colorSpace != null && colorSpace.isWideGamut() && options.inPreferredConfig != Bitmap.Config.RGBA_F16;
    }

    @Override
    public int e(int width, int height, BitmapFactory.Options options) {
        int byteCount;
        // For example, 100 by 50 pixels in the wide-gamut branch gives 100 * 50 * 8 = 40000 bytes.
        if (isWideGamut(options)) {
            // wide-gamut bitmaps are decoded as RGBA_F16, 8 bytes per pixel
            byteCount = width * height * 8;
        } else {
            // A null preferred config is counted as ARGB_8888.
            byteCount = BitmapUtils2.getByteCountFor(width, height, options.inPreferredConfig == null ? Bitmap.Config.ARGB_8888 : options.inPreferredConfig);
        }
        return byteCount;
    }
}
