/*
 * A factory that creates a LifecycleCallbacks for a Context and a CommentSuccessType.
 */
package com.baidu.newbridge;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ImageFactory {
    @NonNull
    LifecycleCallbacks create(@NonNull Context context, @NonNull LifecycleCallbacks.CommentSuccessType commentSuccessType);
}
