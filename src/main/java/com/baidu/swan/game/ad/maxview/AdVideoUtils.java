/*
 * Sizes a video view inside a container of totalWidth by totalHeight pixels and writes the result
 * into RelativeLayout or FrameLayout params. Both adjustLayoutParams overloads call calculateWidth
 * and calculateHeight, which pick a branch from the video ratio, the screen ratio and the
 * isHorizontal flag. Those methods use getAdjustWidth or getAdjustHeight to scale one side from
 * the other, and getVideoBottomMargin to reserve a strip below the video. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.baidu.swan.game.ad.maxview;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.swan.game.ad.utils.CommonUtils;

public class AdVideoUtils {
    /**
     * In the second branch of the size methods, screen ratios above FULL_SCREEN_RATIO_THRESHOLD or
     * below FOLD_SCREEN_RATIO_THRESHOLD always scale the width. The band between them, inclusive
     * at both ends, compares the video ratio with the screen ratio instead.
     */
    public static final double FOLD_SCREEN_RATIO_THRESHOLD = 1.3;
    public static final double FULL_SCREEN_RATIO_THRESHOLD = 2.0;
    public static final float FULL_SCREEN_BOTTOM_HEIGHT = 52;
    /**
     * Video ratios at or above this value, with isHorizontal set, take the second branch in
     * calculateWidth and calculateHeight; below it the width stays full and only the height is
     * scaled.
     */
    public static final double VETICAL_VIDEO_THRESHOLD = 1.77;

    public static void adjustLayoutParams(RelativeLayout.LayoutParams params,
                                          int totalWidth,
                                          int totalHeight,
                                          double screenRatio,
                                          double videoRatio,
                                          boolean isHorizontal) {
        // Non-positive sizes or ratio leave params untouched, so the previous layout stays in
        // place.
        if (videoRatio <= 0 || totalWidth <= 0 || totalHeight <= 0) {
            return;
        }

        params.width = calculateWidth(totalWidth, totalHeight, screenRatio, videoRatio, isHorizontal);
        params.height = calculateHeight(totalWidth, totalHeight, screenRatio, videoRatio, isHorizontal);
        // Clears any top margin and top alignment from an earlier layout so that CENTER_IN_PARENT
        // alone places the view.
        params.topMargin = 0;
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public static int calculateHeight(int totalWidth,
                                      int totalHeight,
                                      double screenRatio,
                                      double videoRatio,
                                      boolean isHorizontal) {
        int height = Math.max(totalHeight - getVideoBottomMargin(screenRatio, isHorizontal), 0);
        if (videoRatio < VETICAL_VIDEO_THRESHOLD || !isHorizontal) { // 横屏视频  等比例缩放
            height = getAdjustHeight(totalWidth, totalHeight, videoRatio);
        } else { // 竖屏视频
            // Example: a 1080 by 2340 container, screenRatio 2.2, videoRatio 1.78 and isHorizontal
            // true give a height of 2340 minus dp2px(52). calculateWidth gives min(2340 / 1.78 =
            // 1314, 1080) = 1080.
            if (screenRatio > FULL_SCREEN_RATIO_THRESHOLD) {
                height = Math.max(totalHeight - getVideoBottomMargin(screenRatio, isHorizontal), 0);
            } else if (screenRatio < FOLD_SCREEN_RATIO_THRESHOLD) {
                height = Math.max(totalHeight - getVideoBottomMargin(screenRatio, isHorizontal), 0);
            } else {
                // Inside the 1.3 to 2.0 band getVideoBottomMargin returns 0, so the else branch
                // yields the full totalHeight.
                if (videoRatio > screenRatio) { // 视频宽高比大于屏幕 等比例缩放
                    height = getAdjustHeight(totalWidth, totalHeight, videoRatio);
                } else {
                    height = Math.max(totalHeight - getVideoBottomMargin(screenRatio, isHorizontal), 0);
                }
            }
        }
        return height;
    }

    public static int calculateWidth(int totalWidth,
                                     int totalHeight,
                                     double screenRatio,
                                     double videoRatio,
                                     boolean isHorizontal) {
        int width = totalWidth;
        if (videoRatio < VETICAL_VIDEO_THRESHOLD || !isHorizontal) { // 横屏视频  宽度不变
            width = totalWidth;
        } else { //竖屏视频
            //当前屏幕宽高比足够大，竖屏视频等比例缩放。 折叠屏宽高比偏正方形，我们竖屏视频也等比例缩放
            if (screenRatio > FULL_SCREEN_RATIO_THRESHOLD) {
                width = getAdjustWidth(totalWidth, totalHeight, videoRatio);
            } else if (screenRatio < FOLD_SCREEN_RATIO_THRESHOLD) {
                width = getAdjustWidth(totalWidth, totalHeight, videoRatio);
            } else {
                // In this case calculateHeight scales the height instead, so the full width is
                // kept.
                if (videoRatio > screenRatio) { // 视频宽高比大于屏幕 等比例缩放
                    width = totalWidth;
                } else {
                    width = getAdjustWidth(totalWidth, totalHeight, videoRatio);
                }
            }
        }
        return width;
    }

    /**
     * Multiplies totalWidth by videoRatio, truncates the result and caps it at totalHeight; 1080,
     * 0.5625 and 1920 give 607. Invalid input returns totalHeight unchanged.
     */
    public static int getAdjustHeight(int totalWidth, int totalHeight, double videoRatio) {
        if (totalWidth <= 0 || totalHeight <= 0 || videoRatio <= 0) {
            return totalHeight;
        }
        int width = (int) (totalWidth * videoRatio);
        return Math.min(width, totalHeight);
    }

    /**
     * Divides totalHeight by videoRatio, truncates the result and caps it at totalWidth; 1920,
     * 1.78 and 1080 give min(1078, 1080) = 1078. Invalid input returns totalWidth unchanged.
     */
    public static int getAdjustWidth(int totalWidth, int totalHeight, double videoRatio) {
        if (totalWidth <= 0 || totalHeight <= 0 || videoRatio <= 0) {
            return totalWidth;
        }
        int height = (int) (totalHeight / videoRatio);
        return Math.min(height, totalWidth);
    }

    /**
     * Reserves FULL_SCREEN_BOTTOM_HEIGHT dp, converted to pixels by CommonUtils.dp2px, only when
     * isHorizontal is true and screenRatio exceeds 2.0. Every other case gives 0.
     */
    public static int getVideoBottomMargin(double screenRatio, boolean isHorizontal) {
        int videoBottomMargin = 0;
        if (isHorizontal && screenRatio > FULL_SCREEN_RATIO_THRESHOLD) {
            videoBottomMargin = CommonUtils.dp2px(FULL_SCREEN_BOTTOM_HEIGHT);
        }
        return videoBottomMargin;
    }

    /**
     * Applies the same size rules but pins the view to the top of a FrameLayout. Input goes
     * straight to the helpers, whose own guards return the unscaled side for non-positive values.
     */
    public static void adjustLayoutParams(FrameLayout.LayoutParams params,
                                          int totalWidth,
                                          int totalHeight,
                                          double screenRatio,
                                          double videoRatio,
                                          boolean isHorizontal) {
        params.width = calculateWidth(totalWidth, totalHeight, screenRatio, videoRatio, isHorizontal);
        params.height = calculateHeight(totalWidth, totalHeight, screenRatio, videoRatio, isHorizontal);
        params.gravity = Gravity.TOP;

        int MIN_HEIGHT = 300;
        // For ratios below 1 the top margin centres the view in the height left after subtracting
        // MIN_HEIGHT. For example, totalHeight 1920 and height 1080 give (1920 - 300 - 1080) / 2 =
        // 270. The margin turns negative once the height exceeds totalHeight minus 300.
        if (videoRatio < 1) {
            params.topMargin = (totalHeight - MIN_HEIGHT - params.height) / 2;
        }
    }
}
