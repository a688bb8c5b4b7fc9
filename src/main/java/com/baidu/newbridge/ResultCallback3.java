/*
 * Callback that receives a non-null LevelOptions value as its single result.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

public interface ResultCallback3 {
    void onResult(@NonNull LevelOptions levelOptions);
}
