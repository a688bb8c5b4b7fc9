/*
 * Click listener that ties one AppIconActivity to one LauncherIconManager.IconType: a click passes
 * the activity, that icon type and the clicked view to AppIconActivity.dispatchCardClick. When the
 * static $ic interceptor is set and answers the click with a non-null result, the dispatch does
 * not happen.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.mine.set.AppIconActivity;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IconClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AppIconActivity activity;
    public final LauncherIconManager.IconType iconType;

    public IconClickListener(AppIconActivity appIconActivity, LauncherIconManager.IconType iconType) {
        this.activity = appIconActivity;
        this.iconType = iconType;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AppIconActivity.dispatchCardClick(this.activity, this.iconType, view);
        }
    }
}
