/*
 * Binds a HidePhoneDialog and two of its views to a click listener. A click then calls
 * HidePhoneDialog.onHidePhoneClick with the dialog, the text view, the extra view and the clicked
 * view, in that order.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.dialog.HidePhoneDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Forwards clicks to HidePhoneDialog together with the captured views.
public final class HidePhoneClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HidePhoneDialog dialog;
    public final TextView textView;
    public final View view;

    public HidePhoneClickListener(HidePhoneDialog dialog, TextView textView, View view) {
        this.dialog = dialog;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click is handled elsewhere, and the static
        // handler is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            HidePhoneDialog.onHidePhoneClick(dialog, textView, view, v);
        }
    }
}
