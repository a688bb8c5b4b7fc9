/*
 * Close-button listener for the cell. It logs a close statistics event with the stripped page URL
 * and the cell's statistics value. Then, for the active cell only, it hides the keyboard, records
 * a cancelled real-name authentication with result code 2 and closes the window. This is the same
 * close sequence as the close menu item in LangbridgeCell$12, with the keyboard step added.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;

import java.util.Arrays;

public class LangbridgeCell$20 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;

    public LangbridgeCell$20(LangbridgeCell langbridgeCell) {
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
            // The event is logged even when the cell is inactive and nothing closes, so the
            // statistics count taps rather than actual closes.
            DXMSdkSAUtils.onEventWithValues("Light_App_Close", Arrays.asList(CheckUtils.stripUrlParams(this.cell.pageUrl), this.cell.getStatisticsValue()));
            if (this.cell.isActiveCell()) {
                GlobalUtils.hideKeyboard(this.cell.getController().getControllerActivity());
                // The cancel result is set before closeWindow, so it is recorded before the window
                // goes away.
                this.cell.getController().setRnAuthResult(2, "实名认证取消");
                this.cell.getController().closeWindow();
            }
        }
    }
}
