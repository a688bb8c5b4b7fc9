/*
 * Read-only view of an image request: its source, width and height, MIME type, URI, key and disk
 * key, all of them nullable except the two sizes.
 */
package com.baidu.newbridge;

import androidx.annotation.Nullable;

import me.panpf.sketch.request.ImageFrom;

/**
 * 请求信息
 */
public interface RequestInfo {
    /**
     * 获取来源
     *
     * @return 来源
     */
    @Nullable
    ImageFrom getFrom();

    int getWidth();

    int getHeight();

    /**
     * @return 图片格式
     */
    @Nullable
    String getMimeType();

    @Nullable
    String getUri();

    @Nullable
    String getKey();

    @Nullable
    String getDiskKey();
}
