/*
 * Callbacks that AImageView posts to the view after a load succeeds or fails.
 */
package com.baidu.newbridge.view.imageview;

/**
 * 加载图片监听
 */
public interface OnImageLoadListener {
    void onSuccess();

    void onFail();
}
