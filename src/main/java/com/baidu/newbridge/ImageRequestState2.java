/*
 * Pairs an optional cache key with display options that the constructor creates, so options start
 * out non-null.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageRequestState2 {

    public @Nullable String cacheKey;
    public @NonNull
    DisplayOptions options;

    public ImageRequestState2() {
        this.options = new DisplayOptions();
    }

}
