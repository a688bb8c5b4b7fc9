/*
 * Text listener for a ChangePhoneDialog that forwards each new character sequence, unchanged, to
 * the dialog class's static onNewSmsChanged handler along with the dialog instance.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.interest.dialog.ChangePhoneDialog;
import com.baidu.newbridge.interest.view.OnTextChangeListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhoneTextChangeListener implements OnTextChangeListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PhoneTextChangeListener(ChangePhoneDialog changePhoneDialog) {
        this.changePhoneDialog = changePhoneDialog;
    }

    @Override
    public final void onChange(CharSequence charSequence) {
        Interceptable interceptable = $ic;
        // The handler runs unless an installed hook returns a non-null result for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, charSequence) == null) {
            ChangePhoneDialog.onNewSmsChanged(this.changePhoneDialog, charSequence);
        }
    }

    public final ChangePhoneDialog changePhoneDialog;
}
