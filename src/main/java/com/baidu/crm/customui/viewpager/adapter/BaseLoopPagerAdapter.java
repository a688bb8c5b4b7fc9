/*
 * Base for loop-pager adapters: subclasses build one view per data item, and an optional callback
 * can be told when the first image has loaded.
 */
package com.baidu.crm.customui.viewpager.adapter;

import android.content.Context;
import android.view.View;

public abstract class BaseLoopPagerAdapter<T> {

	// 布局创建回调
    public abstract View createView(Context context, T data, int position);

    public OnFirstImgLoadSuccess onFirstImgLoadSuccess;

	// 获取第一张图片的加载回调
    public OnFirstImgLoadSuccess getOnFirstImgLoadSuccess() {
        return onFirstImgLoadSuccess;
    }

	// 设置图片加载回调
    public void setOnFirstImgLoadSuccess(OnFirstImgLoadSuccess onFirstImgLoadSuccess) {
        this.onFirstImgLoadSuccess = onFirstImgLoadSuccess;
    }

	// 提供成功回调的方法
    public void loadSuccess() {
        // The callback is optional; with none set, loadSuccess does nothing.
        if (null != onFirstImgLoadSuccess) {
            onFirstImgLoadSuccess.onSuccess();
        }
    }
}
