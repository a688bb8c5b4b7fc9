package com.baidu.newbridge;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Field;

import me.panpf.sketch.decode.ImageType;

/**
 * ImageSize Calculate Helper
 */
public class ImageSizeCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * -1 means the limit has not been read yet; getMaxBitmapSize fills it on first use and keeps
     * it.
     */
    public int maxBitmapSize;
    public float sizeMultiplier;

    public ImageSizeCalculator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        maxBitmapSize = -1;
        // Targets are enlarged by 10% before comparison, so an image slightly larger than the
        // target is not subsampled. For example, a target of 100 becomes a threshold of 110.
        sizeMultiplier = 1.1f;
    }

    /**
     * Decode size from the layout size of the view minus its padding,
     * scaled down to fit into the maximum bitmap size.
     *
     * @param view {@link Target2}
     * @return {@link DecodeSize} use to decode, or null if the layout size is not fixed
     */
    @Nullable
    public DecodeSize getDecodeSize(@NonNull Target2 view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, view);
            if (result != null) {
                return (DecodeSize) result.objValue;
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only positive layout sizes count, so match_parent, wrap_content, 0 or missing layout
        // params all give null.
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            // A result of zero or below after subtracting padding is not rejected here.
            int decodeWidth = layoutParams.width - (view.getPaddingLeft() + view.getPaddingRight());
            int decodeHeight = layoutParams.height - (view.getPaddingTop() + view.getPaddingBottom());

            // View size exceeds the maximum bitmap peak size, need to scale
            int maxBitmapSize = getMaxBitmapSize();
            // Both sides are divided by the larger ratio to keep the aspect ratio. For example,
            // 8000x2000 with a limit of 4096 has maxScale 1.953, giving 4096x1024.
            if (decodeWidth > maxBitmapSize || decodeHeight > maxBitmapSize) {
                float widthScale = (float) decodeWidth / (float) maxBitmapSize;
                float heightScale = (float) decodeHeight / (float) maxBitmapSize;
                float maxScale = Math.max(widthScale, heightScale);
                decodeWidth = (int) ((float) decodeWidth / maxScale);
                decodeHeight = (int) ((float) decodeHeight / maxScale);
            }
            return new DecodeSize(decodeWidth, decodeHeight);
        }
        return null;
    }

    /**
     * Get the size of the View, limited to 1.5 times the screen size
     *
     * @param view View
     * @return {@link SizeLimit}, or null if the view has no usable size
     */
    @Nullable
    public SizeLimit getScreenLimitedSize(@Nullable Target2 view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, view);
            if (result != null) {
                return (SizeLimit) result.objValue;
            }
        }
        // These flags enable the mMaxWidth/mMaxHeight fallback and -1 for wrap_content, with
        // padding included.
        int viewWidth = getViewWidth(view, true, true, false);
        int viewHeight = getViewHeight(view, true, true, false);
        // Null only when both sides are unusable; one positive side is enough, and the other is
        // kept as 0 or negative.
        if (view == null || (viewWidth <= 0 && viewHeight <= 0)) {
            return null;
        }

        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // For example, a 1080x1920 screen caps the view at 1620x2880.
        int maxWidth = (int) (displayMetrics.widthPixels * 1.5f);
        int maxHeight = (int) (displayMetrics.heightPixels * 1.5f);
        if (viewWidth > maxWidth || viewHeight > maxHeight) {
            float widthScale = (float) viewWidth / maxWidth;
            float heightScale = (float) viewHeight / maxHeight;
            // Uses the same aspect-preserving scale as getDecodeSize. For example, 3240x1000 on
            // that screen has widthScale 2.0, giving 1620x500.
            float maxScale = widthScale > heightScale ? widthScale : heightScale;
            viewWidth = (int) ((float) viewWidth / maxScale);
            viewHeight = (int) ((float) viewHeight / maxScale);
        }

        return new SizeLimit(viewWidth, viewHeight);
    }

    /**
     * Calculate the zoom ratio of the image
     *
     * @param imageWidth         original image width
     * @param imageHeight        original image height
     * @param targetWidth        expected width of the target image
     * @param targetHeight       expected height of the target image
     * @param skipSampleSizeTwo  Whether an inSampleSize of 2 is raised to 4 when both target sizes are given
     * @return inSampleSize
     */
    public int computeInSampleSize(int imageWidth, int imageHeight, int targetWidth, int targetHeight, boolean skipSampleSizeTwo) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048578, this,
                    new Object[]{imageWidth, imageHeight, targetWidth, targetHeight, skipSampleSizeTwo});
            if (result != null) {
                return result.intValue;
            }
        }
        // The int cast truncates. For example, a 200x100 target becomes thresholds of 220x110.
        int thresholdWidth = (int) (targetWidth * sizeMultiplier);
        int thresholdHeight = (int) (targetHeight * sizeMultiplier);

        int maxBitmapSize = getMaxBitmapSize();
        // Thresholds are capped per side at the device bitmap limit before any comparison.
        if (thresholdWidth > maxBitmapSize) {
            thresholdWidth = maxBitmapSize;
        }
        if (thresholdHeight > maxBitmapSize) {
            thresholdHeight = maxBitmapSize;
        }

        // No need to zoom, or that is, no need to subsample
        if (thresholdWidth <= 0 && thresholdHeight <= 0) {
            return 1;
        } else if (thresholdWidth >= imageWidth && thresholdHeight >= imageHeight) {
            return 1;
        }

        // Every loop below only doubles this value, so the result is always a power of two.
        int inSampleSize = 1;

        // Calculate as much as target
        if (thresholdWidth <= 0) {
            while (me.panpf.sketch.util.b.e(imageHeight, inSampleSize) > thresholdHeight) {
                inSampleSize *= 2;
            }
        } else if (thresholdHeight <= 0) {
            while (me.panpf.sketch.util.b.e(imageWidth, inSampleSize) > thresholdWidth) {
                inSampleSize *= 2;
            }
        } else {
            // Calculate according to the area required by the target
            long targetImageSize = thresholdWidth * thresholdHeight;
            while (me.panpf.sketch.util.b.e(imageWidth, inSampleSize) * me.panpf.sketch.util.b.e(imageHeight, inSampleSize) > targetImageSize) {
                inSampleSize *= 2;
            }

            // In order to prevent too much memory usage, further ensure that the subsampled image is not larger than the maximum bitmap that the device can decode
            while (me.panpf.sketch.util.b.e(imageWidth, inSampleSize) > maxBitmapSize || me.panpf.sketch.util.b.e(imageHeight, inSampleSize) > maxBitmapSize) {
                inSampleSize *= 2;
            }

            // Only the exact value 2 is raised; 1 and 8 are left as they are.
            if (skipSampleSizeTwo && inSampleSize == 2) {
                inSampleSize = 4;
            }
        }

        return inSampleSize;
    }

    /**
     * Determine whether to enable scaling subsampling
     *
     * <p> 1. Allow the use of scaled subsampling 2. The image type also supports scaled subsampling
     *
     * @param request   Request
     * @param imageType image type
     * @return True: Use scaled subsampling
     */
    public boolean isRegionDecodeEnabled(@NonNull me.panpf.sketch.request.d request, @NonNull ImageType imageType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048581, this, request, imageType);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // All three checks must pass; a request of any other type always gives false.
        return request instanceof me.panpf.sketch.request.b && ((me.panpf.sketch.request.b) request).m0().d()
                && me.panpf.sketch.util.b.p(imageType);
    }

    /**
     * Determine whether the image aspect ratio differs from the view aspect ratio by more than 1.5 times
     */
    public boolean isAspectRatioMismatch(int viewWidth, int viewHeight, int bitmapWidth, int bitmapHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIIII(1048582, this, viewWidth, viewHeight, bitmapWidth, bitmapHeight);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A bitmap larger than the view in both dimensions never counts as a mismatch.
        if (bitmapWidth > viewWidth && bitmapHeight > viewHeight) {
            return false;
        }

        float imageRatio = (float) bitmapWidth / bitmapHeight;
        float viewRatio = (float) viewWidth / viewHeight;
        // For example, a 100x100 view (ratio 1.0) and a 90x200 bitmap (ratio 0.45): 1.0 > 0.675,
        // so the result is true.
        return Math.max(imageRatio, viewRatio) > Math.min(imageRatio, viewRatio) * 1.5f;
    }

    /**
     * Get the screen size in pixels
     */
    @NonNull
    public SizeLimit getScreenSize(@NonNull Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048583, this, context);
            if (result != null) {
                return (SizeLimit) result.objValue;
            }
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new SizeLimit(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Get the height of the View, in order from:
     * 1. the layout height, minus padding if requested
     * 2. the mMaxHeight field of ImageView, read through reflection
     * 3. -1 if the layout height is wrap_content
     *
     * @param view            The View
     * @param maxHeight       Whether to read the maximum height field
     * @param mayWrapContent  Whether to return -1 for a wrap_content height
     * @param excludePadding  Whether to subtract padding
     * @return The height of the View
     */
    public static int getViewHeight(@Nullable Target2 view, boolean maxHeight, boolean mayWrapContent, boolean excludePadding) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{view, maxHeight, mayWrapContent, excludePadding});
            if (result != null) {
                return result.intValue;
            }
        }
        if (view == null) {
            return 0;
        }

        int viewHeight = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // 1. Look at the height set in the layout parameters
        if (lp != null) {
            viewHeight = lp.height;

            // A positive height minus padding returns at once, skipping later steps. If padding
            // consumes the whole height, the raw lp.height is kept instead.
            if (excludePadding && viewHeight > 0) {
                int paddingVerticalLength = view.getPaddingTop() + view.getPaddingBottom();
                if (viewHeight - paddingVerticalLength > 0) {
                    return viewHeight - paddingVerticalLength;
                }
            }
        }

        // 2. Check the maximum allowable height of the View
        if (viewHeight <= 0 && maxHeight) {
            viewHeight = getMaxFieldValue(view, "mMaxHeight");
        }

        // 3. If the View is wrap_content, then return -1
        if (viewHeight <= 0 && mayWrapContent) {
            if (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewHeight = -1;
            }
        }

        return viewHeight;
    }

    /**
     * Read a positive int field of ImageView through reflection, 0 if unavailable
     */
    public static int getMaxFieldValue(@NonNull Object object, @NonNull String fieldName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, object, fieldName);
            if (result != null) {
                return result.intValue;
            }
        }
        int value = 0;
        try {
            // The field is looked up on ImageView, so any other object throws inside the try and
            // yields 0.
            Field maxFieldField = ImageView.class.getDeclaredField(fieldName);
            maxFieldField.setAccessible(true);
            Object maxFieldValue = maxFieldField.get(object);
            int fieldValue = (Integer) maxFieldValue;
            // Only values strictly between 0 and Integer.MAX_VALUE are returned; anything else
            // gives 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            // Reflection failures are logged and swallowed, so callers always get a number.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Get the width of the View, the method is consistent with {@link #getViewHeight(Target2, boolean, boolean, boolean)}
     *
     * @param view            The View
     * @param maxWidth        Whether to read the maximum width field
     * @param mayWrapContent  Whether to return -1 for a wrap_content width
     * @param excludePadding  Whether to subtract padding
     * @return The width of the View
     */
    public static int getViewWidth(@Nullable Target2 view, boolean maxWidth, boolean mayWrapContent, boolean excludePadding) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{view, maxWidth, mayWrapContent, excludePadding});
            if (result != null) {
                return result.intValue;
            }
        }
        if (view == null) {
            return 0;
        }

        int viewWidth = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // 1. Look at the width set in the layout parameters
        if (lp != null) {
            viewWidth = lp.width;

            if (excludePadding && viewWidth > 0) {
                int paddingHorizontalLength = view.getPaddingLeft() + view.getPaddingRight();
                if (viewWidth - paddingHorizontalLength > 0) {
                    return viewWidth - paddingHorizontalLength;
                }
            }
        }

        // 2. Check the maximum allowable width of the View
        if (viewWidth <= 0 && maxWidth) {
            viewWidth = getMaxFieldValue(view, "mMaxWidth");
        }

        // 3. If the View is wrap_content, then return -1
        if (viewWidth <= 0 && mayWrapContent) {
            if (lp != null && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewWidth = -1;
            }
        }

        return viewWidth;
    }

    /**
     * Current maximum bitmap size
     */
    public int getMaxBitmapSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Read once per instance and kept afterwards.
        if (maxBitmapSize == -1) {
            maxBitmapSize = me.panpf.sketch.util.b.y();
        }
        return maxBitmapSize;
    }

    /**
     * Get size multiplier
     */
    public float getSizeMultiplier() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return sizeMultiplier;
    }

    /**
     * Whether there is an image too vertical
     * height > width * 2
     *
     * @return true: image is tall
     */
    public boolean isTallImage(int imageWidth, int imageHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048579, this, imageWidth, imageHeight);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The comparison is strict, so 100x200 is not tall but 100x201 is.
        return imageHeight > imageWidth * 2;
    }

    /**
     * Whether the image is too wide
     * width > height * 3
     *
     * @return true: image is wide
     */
    public boolean isWideImage(int imageWidth, int imageHeight) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048580, this, imageWidth, imageHeight);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The comparison is strict, so 300x100 is not wide but 301x100 is.
        return imageWidth > imageHeight * 3;
    }

    @NonNull
    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "ImageSizeCalculator";
    }
}
