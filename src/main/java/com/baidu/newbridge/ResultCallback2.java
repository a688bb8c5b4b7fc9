/*
 * Receives a non-null URL together with its non-null display options as a result.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    /**
     * 结果
     */
    void onResult(@NonNull String url, @NonNull DisplayOptions options);
}
