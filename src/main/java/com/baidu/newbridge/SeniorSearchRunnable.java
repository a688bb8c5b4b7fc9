/*
 * Deferred task bound to one SeniorSearchActivity and one View. When run, it calls
 * SeniorSearchActivity.callScrollViewToView with both, unless a Titan hook handles the call. It
 * keeps strong references to the activity and the view for as long as it is held.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.senior.ui.SeniorSearchActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SeniorSearchRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchActivity activity;
    public final View view;

    public SeniorSearchRunnable(SeniorSearchActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SeniorSearchActivity.callScrollViewToView(this.activity, this.view);
        }
    }
}
