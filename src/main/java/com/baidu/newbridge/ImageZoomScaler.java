/*
 * Works out the zoom limits and starting zoom for an image in an ImageView, using the drawable,
 * original image and view sizes in an ImageRequestInfo. computeScale must run first. It derives
 * the base, fit and fill ratios, asks calculateScale for the initial zoom, then picks a min/max
 * pair by scale type, or by very tall or wide image when region zoom is on. The getters only
 * return what computeScale last stored, and clean restores the 1.0 to 1.75 default range.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.panpf.sketch.Sketch;

public class ImageZoomScaler implements ZoomScaleProvider {
    /**
     * Default range shared by every instance after construction or clean; getScaleRange hands out
     * this same array object, so writing into it changes it for all instances.
     */
    public static float[] defaultScales = new float[]{1.0f, 1.75f};
    public float initialScale;
    public float minScale;
    public float maxScale;
    public float fillScale;
    public float maxFitScale;
    public float baseScale;
    public float[] scaleRange;

    public ImageZoomScaler() {
        minScale = 1.0f;
        maxScale = 1.75f;
        scaleRange = defaultScales;
    }

    @Override
    public void computeScale(
            @NonNull Context context,
            @NonNull ImageRequestInfo info,
            @Nullable ImageView.ScaleType scaleType,
            float rotation,
            boolean enableRegionZoom) {
        // scaleType是视图单独赋值的针对ImageView而言的属性值，而非尺寸信息

        // 宽高（按旋转角度交换）
        int width = rotation % 180 == 0 ? info.drawableSize.getWidth() : info.drawableSize.getHeight();
        int height = rotation % 180 == 0 ? info.drawableSize.getHeight() : info.drawableSize.getWidth();
        int imgWidth = rotation % 180 == 0 ? info.imageSize.getWidth() : info.imageSize.getHeight();
        int imgHeight = rotation % 180 == 0 ? info.imageSize.getHeight() : info.imageSize.getWidth();
        // Ratio of view size to rotated drawable size per axis; for example, a 1000x500 drawable
        // in a 500x800 view gives 0.5 and 1.6, so baseScale is 0.5 and maxFitScale is 1.6.
        float imageOnScreenWidth = (float) info.viewSize.getWidth() / width;
        float imageOnScreenHeight = (float) info.viewSize.getHeight() / height;
        boolean hasOverflowAxis = width > info.viewSize.getWidth() || height > info.viewSize.getHeight();

        // 将MATRIX和CENTER_INSIDE归并到其余类型中
        if (scaleType == ImageView.ScaleType.MATRIX) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE never enlarges, so a drawable larger than the view on either axis
            // behaves as FIT_CENTER and one that fits behaves as CENTER at natural size.
            scaleType = hasOverflowAxis ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER;
        }

        baseScale = Math.min(imageOnScreenWidth, imageOnScreenHeight);// 两个方向中较小的比例
        maxFitScale = Math.max(imageOnScreenWidth, imageOnScreenHeight);// 两个方向中较大的比例
        // Ratio of the original image to the decoded drawable; continuing the example, a 2000x1000
        // image gives 2.0.
        fillScale = Math.max(imgWidth / (float) width, imgHeight / (float) height);// 图片尺寸与width/height之比中的较大值

        // 计算初始展示的缩放值
        initialScale = calculateScale(context, info, scaleType, rotation, enableRegionZoom);

        // 是否区域放大模式
        SketchCropSizeCalculator calculator = Sketch.f(context).e().s();
        // With region zoom on, images the Sketch size calculator judges very tall or very wide can
        // zoom from fitting the whole image up to the larger of fillScale and maxFitScale.
        if (enableRegionZoom && calculator.isTallImage(imgWidth, imgHeight)) {// 竖直显示的超长图
            minScale = baseScale;
            maxScale = Math.max(fillScale, maxFitScale);
        } else if (enableRegionZoom && calculator.isWideImage(imgWidth, imgHeight)) {// 水平显示的超长图
            minScale = baseScale;
            maxScale = Math.max(fillScale, maxFitScale);
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            minScale = 1f;
            maxScale = Math.max(fillScale, maxFitScale);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_CROP already covers the view, so the floor is the larger ratio; in the
            // example, min is 1.6 and max is max(2.0, 2.4) = 2.4.
            minScale = maxFitScale;
            maxScale = Math.max(fillScale, minScale * 1.5f);// 最小缩放的1.5倍与fillScale中的较大值
        } else if (scaleType == ImageView.ScaleType.FIT_START
                || scaleType == ImageView.ScaleType.FIT_END
                || scaleType == ImageView.ScaleType.FIT_CENTER) {// 等比缩放优先展示
            minScale = baseScale;

            // fillScale不超过maxFitScale的1.2倍时用maxFitScale，否则取两者较大值
            if (fillScale > maxFitScale && maxFitScale * 1.2f >= fillScale) {
                maxScale = maxFitScale;
            } else {
                maxScale = Math.max(fillScale, maxFitScale);
            }

            maxScale = Math.max(maxScale, minScale * 1.5f);// 至少为最小缩放的1.5倍
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {// 拉伸展示
            // FIT_XY gets a zero-width range, so no zoom is possible.
            minScale = baseScale;
            maxScale = baseScale;
        } else {
            minScale = baseScale;
            maxScale = baseScale;
        }

        // 确保最小值不大于最大值，必要时交换
        if (minScale > maxScale) {
            // Swaps without a temporary: min 3 and max 2 give max 5, then min 2, then max 3.
            maxScale = minScale + maxScale;
            minScale = maxScale - minScale;
            maxScale = maxScale - minScale;
        }

        // 缩放范围
        scaleRange = new float[]{minScale, maxScale};
    }

    @Override
    public float getInitialScale() {
        return initialScale;
    }

    @Override
    public float[] getScaleRange() {
        return scaleRange;
    }

    @Override
    public void clean() {
        // Restores the default limits and sets the ratio fields to 1.0; initialScale keeps its
        // last value.
        fillScale = 1.0f;
        maxFitScale = 1.0f;
        baseScale = 1.0f;
        minScale = 1.0f;
        maxScale = 1.75f;
        scaleRange = defaultScales;
    }

    /**
     * 计算初始态下的scale
     */
    public final float calculateScale(
            @NonNull Context context,
            @NonNull ImageRequestInfo info,
            @NonNull ImageView.ScaleType scaleType,
            float rotation,
            boolean enableRegionZoom) {
        // 宽高
        int width = rotation % 180 == 0 ? info.drawableSize.getWidth() : info.drawableSize.getHeight();
        int height = rotation % 180 == 0 ? info.drawableSize.getHeight() : info.drawableSize.getWidth();
        int imgWidth = rotation % 180 == 0 ? info.imageSize.getWidth() : info.imageSize.getHeight();
        int imgHeight = rotation % 180 == 0 ? info.imageSize.getHeight() : info.imageSize.getWidth();
        float imageOnScreenWidth = (float) info.viewSize.getWidth() / width;
        float imageOnScreenHeight = (float) info.viewSize.getHeight() / height;
        boolean hasOverflowAxis = width > info.viewSize.getWidth() || height > info.viewSize.getHeight();

        SketchCropSizeCalculator calculator = Sketch.f(context).e().s();

        // 类型
        if (scaleType == ImageView.ScaleType.MATRIX) {
            // Folds MATRIX and CENTER_INSIDE the same way computeScale does, so direct callers
            // passing the raw type get matching results.
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            scaleType = hasOverflowAxis ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER;
        }

        // 计算
        if (enableRegionZoom && calculator.isTallImage(imgWidth, imgHeight)) {
            // A tall image starts fitting the view width so it scrolls vertically; a wide one
            // (below) starts fitting the height.
            return imageOnScreenWidth;
        } else if (enableRegionZoom && calculator.isWideImage(imgWidth, imgHeight)) {
            return imageOnScreenHeight;
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            return 1.0f;
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // Starts at the larger ratio so the view is fully covered (1.6 in the example); the
            // FIT types below start at the smaller one (0.5) so the whole image shows.
            return Math.max(imageOnScreenWidth, imageOnScreenHeight);
        } else if (scaleType == ImageView.ScaleType.FIT_START) {
            return Math.min(imageOnScreenWidth, imageOnScreenHeight);
        } else if (scaleType == ImageView.ScaleType.FIT_END) {// 同FIT_START
            return Math.min(imageOnScreenWidth, imageOnScreenHeight);
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            return Math.min(imageOnScreenWidth, imageOnScreenHeight);
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            return 1.0f;
        }

        // FIT_XY and any other type start at 1.
        return 1.0f;
    }

    @Override
    public float getMaxZoomScale() {
        return maxScale;
    }

    @Override
    public float getMinZoomScale() {
        return minScale;
    }
}
