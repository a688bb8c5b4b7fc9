/*
 * When run, installs a click handler on the title bar's first right image zone that will call the
 * given JavaScript function. Only the listener is set here; the icon image and visibility are set
 * in LangbridgeCell$11 and LangbridgeCell$13$1.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LangbridgeCell$14 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;
    public String jsFunction;

    public LangbridgeCell$14(LangbridgeCell langbridgeCell, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell, str};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
        // The function name is stored without any check, so a null or empty name reaches
        // executeJsFunction only when the icon is tapped.
        this.jsFunction = str;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.cell.titleBar.setRightImgZone1OnClickListener(new LangbridgeCell$14$1(this));
        }
    }
}
