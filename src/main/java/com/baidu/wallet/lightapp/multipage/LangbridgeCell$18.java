/*
 * Back-button listener for the cell's title bar that passes the tap on to the controller's back
 * handling. The keyboard is hidden first so it does not remain on screen after going back. Both
 * steps run only for the active cell, so a tap on an inactive cell does nothing.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LangbridgeCell$18 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;

    public LangbridgeCell$18(LangbridgeCell langbridgeCell) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (this.cell.isActiveCell()) {
                // The keyboard is hidden through the controller's activity, not through the cell's
                // own getActivity.
                GlobalUtils.hideKeyboard(this.cell.getController().getControllerActivity());
                this.cell.getController().backPressed();
            }
        }
    }
}
