/*
 * Adapts text-change events to the dialog: each onChange hands the stored AuthorizationDialog and
 * the new text to the static notifySmsTextChanged, unless the static $ic interceptor answers the
 * call itself.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.interest.dialog.AuthorizationDialog;
import com.baidu.newbridge.interest.view.OnTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AuthorizationTextListener implements OnTextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AuthorizationDialog dialog;

    public AuthorizationTextListener(AuthorizationDialog authorizationDialog) {
        this.dialog = authorizationDialog;
    }

    @Override
    public final void onChange(CharSequence charSequence) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call, so the forwarding
        // below is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, charSequence) == null) {
            AuthorizationDialog.notifySmsTextChanged(this.dialog, charSequence);
        }
    }
}
