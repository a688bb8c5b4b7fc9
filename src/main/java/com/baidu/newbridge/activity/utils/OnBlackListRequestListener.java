/*
 * Callback with a single success method and no failure method.
 */
package com.baidu.newbridge.activity.utils;

public interface OnBlackListRequestListener {
    void onSuccess();
}
