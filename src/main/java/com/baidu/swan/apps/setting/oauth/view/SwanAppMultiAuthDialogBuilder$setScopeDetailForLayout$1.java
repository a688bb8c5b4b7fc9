/*
 * Carries the tap handler for the check icon at the start of the multi-scope agreement line. The
 * constructor stores the builder, context, text view and scope that were passed in. When tapped,
 * it asks the builder for its current positive-button state and calls setScopeDetailForLayout with
 * the opposite value, which rebuilds the line with a fresh span of this type. updateDrawState
 * keeps the default link styling but removes the underline.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SwanAppMultiAuthDialogBuilder$setScopeDetailForLayout$1 extends ClickableSpan {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SwanAppMultiAuthDialogBuilder this$0;
    public Context $context;
    public TextView $scopeDetailView;
    public ScopeInfo $scopeInfo;

    /**
     * If the Titan interceptor's flag bit 1 is set, the interceptor runs the init body and the
     * captured fields are not assigned here. Otherwise all four arguments are stored for use by
     * onClick.
     */
    public SwanAppMultiAuthDialogBuilder$setScopeDetailForLayout$1(SwanAppMultiAuthDialogBuilder builder, Context context, TextView textView, ScopeInfo scopeInfo) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            newInitContext.initArgs = args;
            args[0] = builder;
            args[1] = context;
            args[2] = textView;
            args[3] = scopeInfo;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this$0 = null;
                return;
            }
        }
        this$0 = builder;
        $context = context;
        $scopeDetailView = textView;
        $scopeInfo = scopeInfo;
    }

    @Override
    public void onClick(View widget) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the click, so the toggle is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, widget) == null) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            SwanAppMultiAuthDialogBuilder builder = this$0;
            // Each tap flips the state: with the button state true, the line is redrawn unselected
            // and the state stored as false, and the next tap reverses it.
            builder.setScopeDetailForLayout($context, !builder.getPosButtonState(), $scopeDetailView, $scopeInfo);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, ds) == null) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            // Only the underline is cleared; the color and other attributes set by the superclass
            // stay.
            ds.setUnderlineText(false);
        }
    }
}
