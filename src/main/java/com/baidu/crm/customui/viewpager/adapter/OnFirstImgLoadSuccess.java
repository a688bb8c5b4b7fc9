/*
 * Callback fired once the first pager image has loaded.
 */
package com.baidu.crm.customui.viewpager.adapter;

public interface OnFirstImgLoadSuccess {
	/**
     * 图片加载成功（第一张图片）
     */
    void onSuccess();
}
