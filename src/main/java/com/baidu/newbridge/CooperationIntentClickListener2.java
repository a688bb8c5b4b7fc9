/*
 * Binds one CooperationIntentModel and its CooperationIntentAdapter to a View.OnClickListener. A
 * click passes the model, the adapter and the clicked view to the static
 * CooperationIntentAdapter.onShieldClick, unless the Interceptable in $ic returns non-null for the
 * call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.mine.message.adapter.CooperationIntentAdapter;
import com.baidu.newbridge.main.mine.message.model.CooperationIntentModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CooperationIntentClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CooperationIntentAdapter adapter;
    public final CooperationIntentModel model;

    public CooperationIntentClickListener2(CooperationIntentModel cooperationIntentModel, CooperationIntentAdapter cooperationIntentAdapter) {
        this.model = cooperationIntentModel;
        this.adapter = cooperationIntentAdapter;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The model and adapter captured at construction are the ones used, whichever view
            // delivered the click.
            CooperationIntentAdapter.onShieldClick(this.model, this.adapter, view);
        }
    }
}
