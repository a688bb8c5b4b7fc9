/*
 * Holds a view, an anchor view and an animate flag, then passes all three to
 * AiBotView.scrollViewIntoView when run; the values are final, so each run repeats the same call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotLayoutTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AiBotView $view;
    public final View $anchorView;
    public final boolean $animate;

    public AiBotLayoutTask(AiBotView aiBotView, View view, boolean z) {
        this.$view = aiBotView;
        this.$anchorView = view;
        this.$animate = z;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor skips the scroll call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AiBotView.scrollViewIntoView(this.$view, this.$anchorView, this.$animate);
        }
    }
}
