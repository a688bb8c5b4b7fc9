/*
 * Click listener for the title bar's first right image zone that hides the bubble and calls the
 * page's JavaScript function. It reaches the cell and the function name through its owning
 * LangbridgeCell$14, so both are read from that object at click time.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.LogUtil;

public class LangbridgeCell$14$1 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell$14 owner;

    public LangbridgeCell$14$1(LangbridgeCell$14 langbridgeCell$14) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell$14};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = langbridgeCell$14;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            LogUtil.d("bubble", "执行js");
            // The bubble is hidden before the script runs. This call passes true to hideBubble,
            // while the icon-hiding path in LangbridgeCell$11 passes false. The script gets null
            // as its argument.
            this.owner.cell.titleBar.hideBubble(true);
            LangbridgeCell langbridgeCell = this.owner.cell;
            langbridgeCell.executeJsFunction(this.owner.jsFunction, null);
        }
    }
}
