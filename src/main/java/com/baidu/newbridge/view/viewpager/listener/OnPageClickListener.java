/*
 * Receives the data item of the tapped page and that page's position.
 */
package com.baidu.newbridge.view.viewpager.listener;

public interface OnPageClickListener<T> {

    public void onClick(T t, int position);

}
