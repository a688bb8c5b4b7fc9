/*
 * Blurs a mutable Bitmap in place by running a square box blur several times. blur hands its
 * conditions to u82, then calls blurIterations. blurIterations copies the pixels into an int
 * array, builds a lookup table for the rounded divide, and on each pass runs blurHorizontal over
 * every row and then blurVertical over every column. After each line it copies the result from one
 * shared scratch array back into the pixel array. Both line passes keep per-channel running sums
 * over a sliding window and use clamp so edge pixels repeat past the borders. Every method first
 * offers the call to the static $ic hook and runs its own body only when the hook is null or
 * returns null.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class IterativeBoxBlurFilter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * i is the number of passes and i2 the radius in pixels. The conditions handed to u82.b below
     * expect a mutable bitmap of at most 2048 by 2048, a radius from 1 to 25 and at least one
     * pass.
     */
    public static void blur(Bitmap bitmap, int i, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(65537, null, bitmap, i, i2) == null) {
            u82.g(bitmap);
            u82.b(bitmap.isMutable());
            // The 2048 cap bounds the pixel copy made in blurIterations: at 2048 by 2048 that copy
            // holds 4,194,304 ints, or 16 MiB.
            u82.b(((float) bitmap.getHeight()) <= 2048.0f);
            u82.b(((float) bitmap.getWidth()) <= 2048.0f);
            // The largest radius, 25, gives a window of 51 and a lookup table of 51 * 256 = 13,056
            // ints.
            u82.b(i2 > 0 && i2 <= 25);
            u82.b(i > 0);
            try {
                blurIterations(bitmap, i, i2);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError from the pixel buffers is logged with the pass count, size
                // and radius, then rethrown so the caller still sees it. A null Locale makes
                // String.format apply no localization.
                Logger2.log("IterativeBoxBlurFilter", String.format(null, "OOM: %d iterations on %dx%d with %d radius", new Object[]{Integer.valueOf(i), Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()), Integer.valueOf(i2)}));
                throw e;
            }
        }
    }

    /**
     * All passes work on an int copy of the pixels, and setPixels writes the result back only at
     * the end. A failure partway through therefore leaves the bitmap unchanged. The radius is not
     * checked here, and the line passes index the table directly with their sums.
     */
    public static void blurIterations(Bitmap bitmap, int i, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(65538, null, bitmap, i, i2) == null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] iArr = new int[width * height];
            bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
            int i3 = (i2 * 2) + 1;
            // The table maps a channel sum over a full window to its rounded average. Starting at
            // index r+1, each value from 1 to 255 fills i3 consecutive slots, so table[s] = (s +
            // r) / i3. With r = 1 (window 3), sums 0 to 1 give 0, sums 2 to 4 give 1 and sums 5 to
            // 7 give 2. The largest sum, 255 * 3 = 765, gives 255.
            int[] iArr2 = new int[i3 * 256];
            int i4 = 1;
            int i5 = i2 + 1;
            while (i4 <= 255) {
                int i6 = 0;
                while (i6 < i3) {
                    iArr2[i5] = i4;
                    i6++;
                    i5++;
                }
                i4++;
            }
            // One scratch line, long enough for a row (width) or a column (height). Both passes
            // write into it, and its contents are copied back before it is reused.
            int[] iArr3 = new int[Math.max(width, height)];
            for (int i7 = 0; i7 < i; i7++) {
                for (int i8 = 0; i8 < height; i8++) {
                    blurHorizontal(iArr, iArr3, width, i8, i3, iArr2);
                    // Each row is copied back right away, so the column pass of the same iteration
                    // reads the horizontally blurred pixels.
                    System.arraycopy(iArr3, 0, iArr, i8 * width, width);
                }
                for (int i9 = 0; i9 < width; i9++) {
                    blurVertical(iArr, iArr3, width, height, i9, i3, iArr2);
                    int i10 = 0;
                    // The column result is written back with a stride of width, starting at column
                    // i9.
                    int i11 = i9;
                    while (i10 < height) {
                        iArr[i11] = iArr3[i10];
                        i11 += width;
                        i10++;
                    }
                }
            }
            bitmap.setPixels(iArr, 0, width, 0, 0, width, height);
        }
    }

    /**
     * iArr is the whole pixel array, iArr2 the output line, i the width, i2 the row, i3 the window
     * width and iArr3 the table. The method writes exactly i averaged pixels into iArr2[0..i-1]
     * and leaves iArr untouched.
     */
    public static void blurHorizontal(int[] iArr, int[] iArr2, int i, int i2, int i3, int[] iArr3) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{iArr, iArr2, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), iArr3}) == null) {
            // i4 and i5 are the flat indices of the row's first and last pixel, so clamp never
            // leaves the row.
            int i4 = i * i2;
            int i5 = ((i2 + 1) * i) - 1;
            int i6 = i3 >> 1;
            // i7 is the position of the pixel entering the window, starting r before the row. i8
            // is the output position and trails i7 by 2r. The loop runs width + 2r steps.
            int i7 = -i6;
            int i8 = i7 - i6;
            int i9 = 0;
            int i10 = 0;
            int i11 = 0;
            int i12 = 0;
            while (i7 < i + i6) {
                int i13 = iArr[clamp(i4 + i7, i4, i5)];
                i10 += (i13 >> 16) & 255;
                i11 += (i13 >> 8) & 255;
                i12 += i13 & 255;
                // Alpha is read with >>> so the top byte stays unsigned; the other channels are
                // masked with 255.
                i9 += i13 >>> 24;
                // Once i8 reaches 0 the window holds 2r+1 samples centred on i8. With r = 1, for
                // example, the first output averages positions -1, 0 and 1, and -1 clamps to pixel
                // 0. After the packed result is written, the oldest sample, at i7 - 2r, leaves the
                // sums.
                if (i8 >= 0) {
                    iArr2[i8] = (iArr3[i12] & 255) | (iArr3[i9] << 24) | (iArr3[i10] << 16) | ((iArr3[i11] & 255) << 8);
                    int i14 = iArr[clamp((i4 + i7) - (i3 - 1), i4, i5)];
                    i10 -= (i14 >> 16) & 255;
                    i11 -= (i14 >> 8) & 255;
                    i12 -= i14 & 255;
                    i9 -= i14 >>> 24;
                }
                i7++;
                i8++;
            }
        }
    }

    /**
     * This is the same sliding window as blurHorizontal, walked down column i3 in steps of i (the
     * width). i2 is the height and i4 the window width, and the output fills iArr2[0..i2-1].
     */
    public static void blurVertical(int[] iArr, int[] iArr2, int i, int i2, int i3, int i4, int[] iArr3) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65540, null, new Object[]{iArr, iArr2, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), iArr3}) == null) {
            // i5 is the flat index of the column's last pixel. i6 is the radius and i7 the window
            // span, both scaled by the width so they move whole rows.
            int i5 = (((i2 - 1) * i) + i3) - 0;
            int i6 = (i4 >> 1) * i;
            int i7 = (i4 - 1) * i;
            int i9 = 0;
            int i10 = i3 - i6;
            int i11 = 0;
            int i12 = 0;
            int i13 = 0;
            int i14 = 0;
            while (i10 <= i5 + i6) {
                // Every i10 differs from i3 by a multiple of the width, so clamping to [i3, i5]
                // stays in this column. Rows above the top repeat the first pixel, and rows below
                // the bottom repeat the last.
                int i15 = iArr[clamp(i10, i3, i5)];
                i11 += (i15 >> 16) & 255;
                i12 += (i15 >> 8) & 255;
                i13 += i15 & 255;
                i14 += i15 >>> 24;
                // Output starts when the window centre, i10 - i6, reaches the column's top row. i9
                // counts output rows from 0.
                if (i10 - i6 >= i3) {
                    iArr2[i9] = (iArr3[i13] & 255) | (iArr3[i14] << 24) | (iArr3[i11] << 16) | ((iArr3[i12] & 255) << 8);
                    i9++;
                    int i16 = iArr[clamp(i10 - i7, i3, i5)];
                    i11 -= (i16 >> 16) & 255;
                    i12 -= (i16 >> 8) & 255;
                    i13 -= i16 & 255;
                    i14 -= i16 >>> 24;
                }
                i10 += i;
            }
        }
    }

    /**
     * Limits i to [i2, i3]; for example, clamp(-3, 0, 9) = 0 and clamp(12, 0, 9) = 9. The lower
     * bound is tested first, so if i2 > i3 a value below i2 still returns i2.
     */
    public static int clamp(int i, int i2, int i3) {
        InterceptResult invokeIII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeIII = interceptable.invokeIII(65536, null, i, i2, i3)) == null) ? i < i2 ? i2 : i > i3 ? i3 : i : invokeIII.intValue;
    }
}
