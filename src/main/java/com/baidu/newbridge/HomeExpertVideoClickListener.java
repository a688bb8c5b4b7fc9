/*
 * Click listener that sends the clicked view, with the video view and context captured at
 * construction, to the static HomeNewExpertVideoView.handleArrowClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.home.view.video.HomeNewExpertVideoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HomeExpertVideoClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final Context context;
    public transient FieldHolder $fh;
    public final HomeNewExpertVideoView videoView;

    /**
     * The context is stored next to the view and passed to handleArrowClick separately on each
     * click.
     */
    public HomeExpertVideoClickListener(HomeNewExpertVideoView homeNewExpertVideoView, Context context) {
        this.videoView = homeNewExpertVideoView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // If the interceptor returns a non-null result, handleArrowClick is not called for this
        // click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HomeNewExpertVideoView.handleArrowClick(this.videoView, this.context, view);
        }
    }
}
