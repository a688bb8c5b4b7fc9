/*
 * Declares two callbacks: onShow with an integer count, and onDestroy.
 */
package com.baidu.newbridge.main.view;

public interface OnGifLoadListener {
    void onShow(int count);

    void onDestroy();
}
