package com.baidu.newbridge;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 对外提供创建Drawable的方法
 */
public interface DrawableFactory {

    /**
     * 根据target获取对应的drawable
     *
     * @param context 上下文
     * @param target  目标
     * @param options 请求配置
     * @return drawable
     */
    @Nullable
    Drawable createDrawable(@NonNull Context context, @NonNull DrawableTarget target, @NonNull DrawableOptions options);
}
