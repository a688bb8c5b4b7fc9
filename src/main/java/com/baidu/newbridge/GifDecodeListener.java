/*
 * When a GIF decode succeeds, calls BAGifImageView.onDataLoaded for the view this listener was
 * built with; if the static $ic interceptor is set and returns a non-null result, that call is
 * skipped.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.imageview.OnGifDecodeListener;
import com.baidu.newbridge.main.view.BAGifImageView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GifDecodeListener implements OnGifDecodeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BAGifImageView view;

    public GifDecodeListener(BAGifImageView bAGifImageView) {
        this.view = bAGifImageView;
    }

    @Override
    public final void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BAGifImageView.onDataLoaded(this.view);
        }
    }
}
