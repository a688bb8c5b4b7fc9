/*
 * Produces bitmaps of a requested size and config. It first tries to decode a generated pooled
 * byte buffer and clears the result to transparent. The first immutable result from the decoder
 * sets fallbackEnabled. From then on, starting with that same call, each call allocates a plain
 * Bitmap and wraps it through closeableReferenceFactory with the BitmapReleaser singleton. Once
 * generated, the byte-buffer reference is closed on every path.
 */
package com.baidu.newbridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;

@TargetApi(11)
public class PooledByteBufferBitmapDecoder extends BitmapProducer {
    public static final String TAG = "p21";

    public PooledByteBufferGenerator pooledByteBufferFactory;
    public BitmapDecoder bitmapDecoder;
    public CloseableReferenceFactory closeableReferenceFactory;

    // Set once the decoder has returned an immutable bitmap; afterwards the fallback path is used
    public boolean fallbackEnabled;

    public PooledByteBufferBitmapDecoder(
            PooledByteBufferGenerator pooledByteBufferFactory,
            BitmapDecoder bitmapDecoder,
            CloseableReferenceFactory closeableReferenceFactory) {
        super();
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.bitmapDecoder = bitmapDecoder;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public CloseableReference<Bitmap> createBitmapInternal(
            int layoutWidth,
            int layoutHeight,
            Bitmap.Config bitmapConfig) {

        if (fallbackEnabled) {
            return createFallbackBitmap(layoutWidth, layoutHeight, bitmapConfig);
        }

        // Dimensions are narrowed to short before generating, so a width above 32767 wraps around;
        // for example, 40000 becomes -25536.
        final CloseableReference<PooledByteBuffer> pooledByteBufferRef = pooledByteBufferFactory.generate(
                (short) layoutWidth,
                (short) layoutHeight);
        try {
            final EncodedImage encodedImage = new EncodedImage(pooledByteBufferRef);
            // The format is set to the default rather than detected from the buffer contents.
            encodedImage.setImageFormat(EncodedImageFormats.DEFAULT_FORMAT);
            try {
                // Passes the buffer's full size as the length; the caller becomes the owner of the
                // returned reference.
                CloseableReference<Bitmap> bitmapRef =
                        bitmapDecoder.decodeFromEncodedImage(
                                encodedImage,
                                bitmapConfig,
                                null,
                                pooledByteBufferRef.l().size());
                // eraseColor below throws on an immutable bitmap, so such a result is released at
                // once and the fallback stays on for the life of this object.
                if (!bitmapRef.l().isMutable()) {
                    CloseableReference.i(bitmapRef);
                    // We fallback to use the normal code path.
                    fallbackEnabled = true;
                    Logger2.log(TAG, "Immutable bitmap returned by decoder");

                    return createFallbackBitmap(layoutWidth, layoutHeight, bitmapConfig);
                }
                // Clear the decoded bitmap to transparent before handing it out.
                bitmapRef.l().setHasAlpha(true);
                bitmapRef.l().eraseColor(Color.TRANSPARENT);
                // Ownership of bitmapRef passes to the caller; only the encoded image and the
                // buffer reference are closed below.
                return bitmapRef;
            } finally {
                // Runs even if decoding throws, and before the outer block closes the buffer
                // reference.
                EncodedImage.closeSafely(encodedImage);
            }
        } finally {
            pooledByteBufferRef.close();
        }
    }

    /**
     * Plain allocation path, taken once fallbackEnabled is set; the returned reference frees the
     * bitmap through BitmapReleaser.
     */
    public final CloseableReference<Bitmap> createFallbackBitmap(
            int bitmapWidth,
            int bitmapHeight,
            Bitmap.Config bitmapConfig) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig);
        return closeableReferenceFactory.createValue(bitmap, BitmapReleaser.getInstance());
    }
}
