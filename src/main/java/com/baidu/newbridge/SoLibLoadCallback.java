/*
 * Stateless shared callback that casts its argument to Exception and passes it to
 * SoLibManager.onLoadError. Any other argument type throws ClassCastException.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.env.so.SoLibManager;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public final class SoLibLoadCallback implements TypedCallback {

    public static final SoLibLoadCallback INSTANCE = new SoLibLoadCallback();

    @Override
    public final void onCallback(Object errorReason) {
        SoLibManager.onLoadError((Exception) errorReason);
    }
}
