/*
 * Stand-in for the device-id (OAID) SDK; no id is available.
 */
package com.baidu.helios;

import android.os.Bundle;

/**
 * Receives an id or the reason there is none.
 */
public interface OnGetIdResultCallback<T> {
    void onResult(T id, Bundle extra);

    void onError(int code, Throwable error, Bundle extra);
}
