/*
 * Dialog button listener that passes each click, together with the EditText it was built with, to
 * BAPullChannel.onInputConfirmed.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;
import android.widget.EditText;

import com.baidu.newbridge.interest.BAPullChannel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConfirmInputClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final EditText editText;

    public ConfirmInputClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Interceptable interceptable = $ic;
        // The static handler runs only when no interceptor is set or the interceptor returns null;
        // the dialog and the button value are passed on unchanged.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialog, which) == null) {
            BAPullChannel.onInputConfirmed(this.editText, dialog, which);
        }
    }
}
