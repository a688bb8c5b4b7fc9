/*
 * Extends DisplayListener with a single setter that takes an ImageFetchResult observer.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

public interface ExtendedDisplayListener extends DisplayListener {
    public void setListener(@NonNull ImageFetchResult observer);
}
