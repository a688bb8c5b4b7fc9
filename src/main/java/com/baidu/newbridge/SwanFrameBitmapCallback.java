/*
 * Receives an untyped result, casts it to Bitmap and hands it to SwanActivityFrame.handleBitmap
 * with the frame captured at construction.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.baidu.swan.apps.framework.SwanActivityFrame;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SwanFrameBitmapCallback implements TypedCallback {
    public static Interceptable $ic;
    public final SwanActivityFrame frame;
    public transient FieldHolder $fh;

    public SwanFrameBitmapCallback(SwanActivityFrame swanActivityFrame) {
        this.frame = swanActivityFrame;
    }

    @Override
    public final void onCallback(Object bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bitmap) == null) {
            // The cast throws ClassCastException if the callback receives a non-null value that is
            // not a Bitmap.
            SwanActivityFrame.handleBitmap(this.frame, (Bitmap) bitmap);
        }
    }
}
