/*
 * Decides whether an image is large enough for a target size once its sides are scaled by four
 * thirds. fitsImage swaps width and height for images rotated 90 or 270 degrees and then calls
 * fitsWithin. fitsWithin scales each side with scaleFourThirds and compares the results with the
 * size, or with 2048 on both sides when size is null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ImageSizeUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean fitsWithin(int width, int height, Size2 size) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIIL = interceptable.invokeIIL(65537, null, width, height, size)) != null) {
            return invokeIIL.booleanValue;
        }
        if (size == null) {
            // With no size, both scaled sides must reach 2048. For example, 1536 by 1536 scales to
            // 2048 by 2048 and fits, while a side of 1535 scales to 2046 and does not.
            if (!(scaleFourThirds(width) >= 2048.0f) || scaleFourThirds(height) < 2048) {
                return false;
            }
            return true;
        } else if (scaleFourThirds(width) < size.width || scaleFourThirds(height) < size.height) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean fitsImage(EncodedImage encodedImage, Size2 size) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, null, encodedImage, size)) != null) {
            return invokeLL.booleanValue;
        }
        // A null image never fits.
        if (encodedImage == null) {
            return false;
        }
        int rotationAngle = encodedImage.getRotationAngle();
        // A quarter turn swaps the displayed width and height, so the stored height is checked as
        // the width.
        if (rotationAngle == 90 || rotationAngle == 270) {
            if (fitsWithin(encodedImage.getHeight(), encodedImage.getWidth(), size)) {
                return true;
            }
            return false;
        } else if (fitsWithin(encodedImage.getWidth(), encodedImage.getHeight(), size)) {
            return true;
        } else {
            return false;
        }
    }

    public static int scaleFourThirds(int value) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65536, null, value)) != null) {
            return invokeI.intValue;
        }
        // The cast truncates toward zero: 300 gives 400, and 100 gives 133 from 133.33334.
        return (int) (((float) value) * 1.3333334f);
    }
}
