/*
 * Shared key strings for feature collection: a source tag, the "type" key that picks which
 * collectors receive sent params, and the page-duration and video keys used as thresholds in each
 * collector's consume params.
 */
package com.baidu.swan.apps.feature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据采集物料库常量定义
 *
 */
public class SwanFeatureCollectorConstants {

    public static final String SOURCE_KEY = "source";

    public static final String SOURCE_SWAN = "swan";

    public static final String RESULT_KEY_TYPE = "type";

    public static final String RESULT_KEY_PAGE_DURATION = "pageDuration";

    public static final String RESULT_KEY_VIDEO_DURATION = "videoDuration";

    public static final String RESULT_KEY_VIDEO_COMPLETION_RATE = "videoCompletionRate";

    /**
     * 结果类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
    }
}
