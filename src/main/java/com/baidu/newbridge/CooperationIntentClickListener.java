/*
 * Dialog button listener that captures a CooperationIntentAdapter and a CooperationIntentModel. On
 * click, it hands them, with the dialog and the button index, to the static
 * CooperationIntentAdapter.onShieldConfirmClick.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.main.mine.message.adapter.CooperationIntentAdapter;
import com.baidu.newbridge.main.mine.message.model.CooperationIntentModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CooperationIntentClickListener implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CooperationIntentAdapter adapter;
    public final CooperationIntentModel model;

    public CooperationIntentClickListener(CooperationIntentAdapter adapter, CooperationIntentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed $ic interceptor stands in for the call. With no
        // interceptor, or with a null result, the default forwarding runs.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            CooperationIntentAdapter.onShieldConfirmClick(this.adapter, this.model, dialogInterface, i);
        }
    }
}
