/*
 * Callback interface that declares only onError, which takes no arguments.
 */
package com.baidu.newbridge.view.textview;

public interface OnBitmapDrawListener {

    public void onError();
}
