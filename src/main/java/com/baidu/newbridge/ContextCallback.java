/*
 * Callback that receives a non-null Android Context together with its ContextData.
 */
package com.baidu.newbridge;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCallback {
    void apply(@NonNull Context context, @NonNull ContextData contextData);
}
