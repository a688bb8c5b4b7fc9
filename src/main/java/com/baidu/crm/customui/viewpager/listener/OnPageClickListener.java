/*
 * Receives the clicked page's data and its position.
 */
package com.baidu.crm.customui.viewpager.listener;

public interface OnPageClickListener<T> {
	// item点击事件
    void onClick(T data, int position);
}
