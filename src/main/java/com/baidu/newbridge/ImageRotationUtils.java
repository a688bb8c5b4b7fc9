/*
 * Computes the orientation, rotation and downsampling used to decode an encoded image under
 * request settings. getRotationDegrees combines the image's rotation angle with a forced rotation.
 * getFlippedExifOrientation shifts a mirrored EXIF orientation through the ROTATIONS cycle.
 * getTransformMatrix and getSampleSizeForRequest build on both, producing a Matrix or a sample
 * size clamped to 1..8. ROTATIONS is shared static state set in the class initializer, and every
 * method first lets the static interceptor return a replacement result.
 */
package com.baidu.newbridge;

import android.graphics.Matrix;

import androidx.annotation.VisibleForTesting;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.common.internal.ImmutableList;

public class ImageRotationUtils {
    /**
     * Mirrored EXIF orientations ordered so that index i pairs with a setRotate of -90*i degrees
     * before the horizontal flip in getMatrixForOrientation: 2 is 0, 7 is -90, 4 is -180 (180) and
     * 5 is -270 (90). Moving one index forward applies one more -90 degree step.
     */
    public static ImmutableList<Integer> ROTATIONS;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (classClinitInterceptable != null) {
                InterceptResult interceptResult = classClinitInterceptable.invokeClinit(-1497344883, "Lcom/baidu/newbridge/tc1;");
                if (interceptResult != null) {
                    Interceptable interceptable = interceptResult.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // If flag bit 1 is set, the initializer skips assigning ROTATIONS and leaves
                    // it null.
                    if ((interceptResult.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497344883, "Lcom/baidu/newbridge/tc1;");
                        break l1;
                    }
                }
            }
            ROTATIONS = ImmutableList.of(new Integer[]{2, 7, 4, 5});
        }
    }

    @VisibleForTesting
    public static int computeSampleSize(float f, float f2) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeCommon(65547, null, new Object[]{f, f2})) != null) {
            return interceptResult.intValue;
        }
        // Scales the factor by 8, adds the offset and truncates toward zero: f 0.5 and f2 0.3 give
        // (int) 4.3 = 4. The caller clamps the result to 1..8.
        float f3 = 8.0f;
        return (int)(f3 * f + f2);
    }

    @VisibleForTesting
    public static float computeScale(HeaderSet object, int n, int n2) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeLII(65538, null, object, n, n2)) != null) {
            return interceptResult.floatValue;
        }
        // Without a header set, no scaling applies.
        if (object == null) {
            return 1.0f;
        }
        float f = object.width;
        float f2 = n;
        // Takes the larger of the two axis ratios, then the next two checks cap f so that neither
        // scaled side exceeds scale. Example: width 100, height 100, n 400, n2 200 and scale 150
        // give f = max(0.25, 0.5) = 0.5. Then 400 * 0.5 = 200 > 150, so f becomes 0.375, and 200 *
        // 0.375 = 75 keeps it.
        f = Math.max(f / f2, object.height / (float)n2);
        float f3 = object.scale;
        if (f2 * f > f3) {
            f = f3 / f2;
        }
        if ((f2 = (float)n2 * f) > f3) {
            f = f3 / (float)n2;
        }
        return f;
    }

    public static int getExifRotation(EncodedImage encodedImage) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeL(65539, null, encodedImage)) != null) {
            return interceptResult.intValue;
        }
        int n = encodedImage.getRotationAngle();
        // Only the right angles 90, 180 and 270 pass through; 0 and any other angle, such as 45,
        // return 0.
        if (n != 90 && n != 180) {
            if (n != 270) {
                return 0;
            }
        }
        return encodedImage.getRotationAngle();
    }

    public static int getFlippedExifOrientation(ResponseHandler responseHandler, EncodedImage encodedImage) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeLL(65540, null, responseHandler, encodedImage)) != null) {
            return interceptResult.intValue;
        }
        int n = encodedImage.getExifOrientation();
        ImmutableList<Integer> immutableList = ROTATIONS;
        // Orientations outside ROTATIONS give -1 and fall through to the IllegalArgumentException.
        int n2 = immutableList.indexOf(n);
        if (n2 >= 0) {
            // The forced rotation is added only when EXIF rotation is not used, as whole quarter
            // turns by integer division. Orientation 7 (index 1) with a forced 180 gives index 3,
            // so the result is 5; a forced 45 adds nothing.
            n = n2 + ((!responseHandler.useExifRotation() ? responseHandler.getForcedRotation() : 0) / 90);
            return (int)immutableList.get(n % immutableList.size());
        }
        throw new IllegalArgumentException("Only accepts inverted exif orientations");
    }

    public static int getRotationDegrees(ResponseHandler responseHandler, EncodedImage encodedImage) {
        int n;
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeLL(65541, null, responseHandler, encodedImage)) != null) {
            return interceptResult.intValue;
        }
        // A disabled rotation overrides everything, including the image's own angle.
        if (!responseHandler.isRotationEnabled()) {
            return 0;
        }
        int n2 = ImageRotationUtils.getExifRotation(encodedImage);
        if (responseHandler.useExifRotation()) {
            return n2;
        }
        // Adds the forced rotation to the image's angle and wraps at 360: 90 + 270 = 360 gives 0.
        n2 += responseHandler.getForcedRotation();
        n = 360;
        n2 %= n;
        return n2;
    }

    @VisibleForTesting
    public static int getSampleSize(int n) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeI(65537, null, n)) != null) {
            return interceptResult.intValue;
        }
        // Integer division floored at 1: n 3 gives 8/3 = 2, and n 16 gives 0, which becomes 1. An
        // n of 0 throws ArithmeticException.
        int n2 = 8;
        return Math.max(1, n2 /= n);
    }

    public static int getSampleSizeForRequest(ResponseHandler responseHandler, HeaderSet headerSet, EncodedImage encodedImage, boolean bl) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeCommon(65542, null, new Object[]{responseHandler, headerSet, encodedImage, bl})) != null) {
            return interceptResult.intValue;
        }
        // Without the flag or a header set, the largest sample size, 8, is returned.
        if (!bl) return 8;
        if (headerSet == null) return 8;
        int n = ImageRotationUtils.getRotationDegrees(responseHandler, encodedImage);
        // getFlippedExifOrientation throws for orientations outside ROTATIONS, so it is only
        // called after this check. Otherwise n2 stays 0, which matches neither 5 nor 7.
        boolean bl2 = ROTATIONS.contains(encodedImage.getExifOrientation());
        int n2 = 0;
        if (bl2) {
            n2 = ImageRotationUtils.getFlippedExifOrientation(responseHandler, encodedImage);
        }
        // The branches below reduce to one test: the sides swap when the rotation is 90 or 270, or
        // when the flipped orientation is 5 or 7.
        bl2 = n == 90;
        if (bl2 || (bl2 = n == 270) || n2 == 5) {
            bl2 = true;
        }
        if (!bl2) {
            if (n2 != 7) {
                bl2 = false;
            } else {
                bl2 = true;
            }
        } else {
            bl2 = true;
        }
        // Width and height swap when the image is rotated by 90 or 270 degrees
        int n3 = bl2 ? encodedImage.getHeight() : encodedImage.getWidth();
        n2 = bl2 ? encodedImage.getWidth() : encodedImage.getHeight();
        // Feeds the possibly swapped sides to computeScale, then turns that scale and
        // headerSet.ratio into a sample size clamped to 1..8, so a raw 12 becomes 8 and a raw 0
        // becomes 1.
        n2 = ImageRotationUtils.computeSampleSize(ImageRotationUtils.computeScale(headerSet, n3, n2), headerSet.ratio);
        if (n2 > 8) {
            return 8;
        }
        if (n2 < 1) return 1;
        return n2;
    }

    public static Matrix getTransformMatrix(EncodedImage encodedImage, ResponseHandler responseHandler) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeLL(65543, null, encodedImage, responseHandler)) != null) {
            return (Matrix) interceptResult.objValue;
        }
        // Mirrored orientations take precedence over plain rotation, because the flipped
        // orientation already includes the forced quarter turns.
        if (ROTATIONS.contains(encodedImage.getExifOrientation())) {
            return ImageRotationUtils.getMatrixForOrientation(ImageRotationUtils.getFlippedExifOrientation(responseHandler, encodedImage));
        }
        int n = ImageRotationUtils.getRotationDegrees(responseHandler, encodedImage);
        if (n != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate((float)n);
            return matrix;
        }
        // Null means no transform is needed, so callers have to handle it.
        return null;
    }

    public static Matrix getMatrixForOrientation(int n) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeI(65544, null, n)) != null) {
            return (Matrix) interceptResult.objValue;
        }
        Matrix matrix = new Matrix();
        // Each mirrored case except 2 rotates first and then mirrors horizontally with postScale,
        // so the flip applies after the rotation. Any orientation other than 2, 7, 4 or 5 gets
        // null.
        if (n == 2) {
            matrix.setScale(-1.0f, 1.0f);
            return matrix;
        }
        if (n == 7) {
            matrix.setRotate(-90.0f);
            matrix.postScale(-1.0f, 1.0f);
            return matrix;
        }
        if (n == 4) {
            matrix.setRotate(180.0f);
            matrix.postScale(-1.0f, 1.0f);
            return matrix;
        }
        if (n == 5) {
            matrix.setRotate(90.0f);
            matrix.postScale(-1.0f, 1.0f);
            return matrix;
        }
        return null;
    }

    public static boolean isExifOrientation(int n) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeI(65545, null, n)) != null) {
            return interceptResult.booleanValue;
        }
        // Valid EXIF orientations are 1 through 8, and those cases fall through to the shared
        // true.
        switch (n) {
            default: {
                return false;
            }
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
        }
        return true;
    }

    public static boolean isRightAngleRotation(int n) {
        Interceptable interceptable = $ic;
        InterceptResult interceptResult;
        if (interceptable != null && (interceptResult = interceptable.invokeI(65546, null, n)) != null) {
            return interceptResult.booleanValue;
        }
        // Only 0, 90, 180 and 270 qualify; 360 and negative angles fail the range test before the
        // modulo.
        if (n >= 0 && n <= 270) {
            n %= 90;
            if (n == 0) return true;
        }
        return false;
    }
}
