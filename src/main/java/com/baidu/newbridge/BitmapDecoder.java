/*
 * Declares three bitmap decode variants that turn a Fresco EncodedImage into a Bitmap of the given
 * Config. Each takes a Rect, and the variants add an int length, a ColorSpace or both. Each
 * returns a CloseableReference, so the caller owns the result and must close it to release the
 * bitmap.
 */
package com.baidu.newbridge;

import com.facebook.imagepipeline.image.EncodedImage;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;

public interface BitmapDecoder {

    com.facebook.common.references.CloseableReference<Bitmap> decodeSizedWithColorSpace(
            EncodedImage encodedImage, Bitmap.Config bitmapConfig, Rect rect,
            int length,
            ColorSpace colorSpace);

    com.facebook.common.references.CloseableReference<Bitmap> decodeSized(
            EncodedImage encodedImage,
            Bitmap.Config bitmapConfig,
            Rect rect,
            int length);

    com.facebook.common.references.CloseableReference<Bitmap> decodeWithColorSpace(
            EncodedImage encodedImage, Bitmap.Config bitmapConfig, Rect rect,
            ColorSpace colorSpace);
}
