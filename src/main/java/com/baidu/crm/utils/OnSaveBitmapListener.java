/*
 * Listener with two no-argument callbacks, one for success and one for failure.
 */
package com.baidu.crm.utils;

public interface OnSaveBitmapListener {
    void onFail();

    void onSuccess();
}
