/*
 * Click listener that keeps a continue view and a text string. On each click it hands both, with
 * the clicked view, to AiBotContinueView.onTagClick, unless the interceptor in $ic answers first.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotContinueView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotContinueClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Text fixed when the listener is built; every click on this listener sends the same string.
     */
    public final String content;
    public final AiBotContinueView view;

    public AiBotContinueClickListener(AiBotContinueView aiBotContinueView, String content) {
        this.view = aiBotContinueView;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AiBotContinueView.onTagClick(this.view, this.content, view);
        }
    }
}
