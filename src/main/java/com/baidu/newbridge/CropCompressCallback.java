/*
 * Remembers a fragment, a path and an int index so that, when Compress calls back with a result
 * string, all four values reach the static CropImageFragment.applyCompressedImage.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.activity.image.CropImageFragment;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CropCompressCallback implements Compress.OnCompressCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CropImageFragment fragment;
    public final int index;
    public final String path;

    public CropCompressCallback(CropImageFragment cropImageFragment, String str, int i) {
        this.fragment = cropImageFragment;
        this.path = str;
        this.index = i;
    }

    @Override
    public final void callback(String str) {
        Interceptable interceptable = $ic;
        // The stored path and index pass through unchanged, and the callback's own string comes
        // last, after them.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            CropImageFragment.applyCompressedImage(this.fragment, this.path, this.index, str);
        }
    }
}
