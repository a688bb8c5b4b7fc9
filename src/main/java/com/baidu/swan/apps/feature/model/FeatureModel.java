/*
 * Holds per-run metrics, starting the clock at construction and setting the page and video values
 * to zero.
 */
package com.baidu.swan.apps.feature.model;

/**
 * 增量化model,存储运行时changed的属性及初始默认值
 */
public class FeatureModel {
    public long startTime;
    public long pageDuration;
    public long videoDuration;
    public double videoCompletion;

    public FeatureModel() {
        // initial value
        startTime = System.currentTimeMillis();
        pageDuration = 0;
        videoDuration = 0;
        videoCompletion = 0;
    }
}
