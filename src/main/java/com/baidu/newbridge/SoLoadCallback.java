/*
 * Typed callback that casts its argument to Exception and passes it, with the stored listener, to
 * SoLibManager.handleLoadResult.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.env.so.SoLibManager;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public final class SoLoadCallback implements TypedCallback {
    public final LoadResultListener loadListener;
    public SoLoadCallback(LoadResultListener loadListener) {
        this.loadListener = loadListener;
    }
    @Override
    public final void onCallback(Object exps) {
        // A null argument gets through the cast; any argument that is not an Exception throws
        // ClassCastException.
        SoLibManager.handleLoadResult(this.loadListener, (Exception) exps);
    }
}
