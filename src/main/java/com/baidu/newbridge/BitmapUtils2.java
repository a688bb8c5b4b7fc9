/*
 * Provides bitmap memory arithmetic and header-only image probing. getByteCountFor multiplies
 * width, height and the per-pixel size from getBytesPerPixel. getAllocatedByteCount picks the most
 * precise byte count the running API level offers. readDimensions and readImageInfo decode only
 * the bounds of a stream, borrowing a 16 KiB scratch array from the shared bufferPool and
 * returning it in a finally block, so the pool gets it back even when decoding throws. A non-null
 * result from the static interceptor $ic replaces any method's own computation.
 */
package com.baidu.newbridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Pair;

import androidx.core.util.Pools;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapUtils2 {
    /**
     * Holds at most 12 reusable decode scratch buffers; it is synchronized so concurrent readers
     * can acquire and release without extra locking.
     */
    public static Pools.SynchronizedPool<ByteBuffer> bufferPool;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            if (clinitInterceptable != null) {
                InterceptResult result = clinitInterceptable.invokeClinit(-325403637, "Lcom/baidu/newbridge/lh;");
                if (result != null) {
                    Interceptable interceptable = result.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // When the class-init interceptor answers with bit 1 set in its flags,
                    // initialization stops here and bufferPool stays null.
                    if ((result.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-325403637, "Lcom/baidu/newbridge/lh;");
                        break init;
                    }
                }
            }
            bufferPool = new Pools.SynchronizedPool<>(12);
        }
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65539, null, config)) != null) {
            return result.intValue;
        }
        // HARDWARE counts as 4 bytes, the same as ARGB_8888; any config not listed throws
        // UnsupportedOperationException.
        switch (config) {
            case ARGB_8888:
                return 4;
            case ALPHA_8:
                return 1;
            case ARGB_4444:
            case RGB_565:
                return 2;
            case RGBA_F16:
                return 8;
            case HARDWARE:
                return 4;
            default:
                throw new UnsupportedOperationException("The provided Bitmap.Config is not supported");
        }
    }

    public BitmapUtils2() {
    }

    public static int getByteCountFor(int width, int height, Bitmap.Config config) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeIIL(65540, null, width, height, config)) != null) {
            return result.intValue;
        }
        // Example: 100 x 50 at RGB_565 gives 100 * 50 * 2 = 10000 bytes.
        return width * height * getBytesPerPixel(config);
    }

    @SuppressLint({"NewApi"})
    public static int getAllocatedByteCount(Bitmap bitmap) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65541, null, bitmap)) != null) {
            return result.intValue;
        }
        // A null bitmap counts as 0 bytes.
        if (bitmap == null) {
            return 0;
        }
        // From API 20 upward the allocation size is preferred, since it can exceed the pixel size
        // of a reused bitmap; a NullPointerException from that call falls through to the older
        // getters below.
        if (Build.VERSION.SDK_INT > 19) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        // The oldest fallback is row stride times height.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static Pair<Integer, Integer> readDimensions(InputStream inputStream) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, inputStream)) != null) {
            return (Pair) result.objValue;
        }
        Preconditions2.requireNonNullValue(inputStream);
        Pools.SynchronizedPool<ByteBuffer> pool = bufferPool;
        ByteBuffer buffer = pool.acquire();
        // An empty pool is not an error: a fresh 16 KiB buffer is allocated and later offered to
        // the pool on release.
        if (buffer == null) {
            buffer = ByteBuffer.allocate(16384);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so no pixel memory is allocated and just outWidth/outHeight
        // are filled.
        options.inJustDecodeBounds = true;
        try {
            options.inTempStorage = buffer.array();
            BitmapFactory.decodeStream(inputStream, null, options);
            // BitmapFactory leaves -1 in a dimension when the stream cannot be decoded, and that
            // case is reported as null.
            if (options.outWidth != -1 && options.outHeight != -1) {
                return new Pair<>(Integer.valueOf(options.outWidth), Integer.valueOf(options.outHeight));
            }
            return null;
        } finally {
            // Releasing here covers both the normal and the exception path; if the pool already
            // holds 12 buffers, this one is simply dropped.
            bufferPool.release(buffer);
        }
    }

    public static BitmapInfo readImageInfo(InputStream inputStream) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65538, null, inputStream)) != null) {
            return (BitmapInfo) result.objValue;
        }
        Preconditions2.requireNonNullValue(inputStream);
        Pools.SynchronizedPool<ByteBuffer> pool = bufferPool;
        ByteBuffer buffer = pool.acquire();
        if (buffer == null) {
            buffer = ByteBuffer.allocate(16384);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            options.inTempStorage = buffer.array();
            BitmapFactory.decodeStream(inputStream, null, options);
            // Unlike readDimensions, this makes no -1 check, so an undecodable stream yields a
            // BitmapInfo with -1 dimensions.
            int width = options.outWidth;
            int height = options.outHeight;
            // outColorSpace exists only from API 26, so older devices get a null color space.
            return new BitmapInfo(width, height, Build.VERSION.SDK_INT >= 26 ? options.outColorSpace : null);
        } finally {
            bufferPool.release(buffer);
        }
    }
}
