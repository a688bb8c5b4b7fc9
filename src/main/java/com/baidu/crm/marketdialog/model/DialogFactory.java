/*
 * Holds a MarketBaseDialog subclass together with a config value of any type. Each constructor and
 * accessor consults the static interceptor $ic first and uses its own body only when $ic is null
 * or the call returns null. Nothing here instantiates dialogCls or checks that config suits it.
 */
package com.baidu.crm.marketdialog.model;

import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DialogFactory {
    // Hotfix interceptor; when set, it may take over any method body below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Untyped, so getConfig returns a plain Object and callers must cast it themselves.
     */
    public Object config;
    /**
     * Stores a Class object, not an instance; the bounded wildcard admits only MarketBaseDialog
     * and its subclasses through the setter.
     */
    public Class<? extends MarketBaseDialog> dialogCls;

    public DialogFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int callSuperFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Object getConfig() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.objValue;
        }
        return this.config;
    }

    public Class<? extends MarketBaseDialog> getDialogCls() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            // The cast only checks that the result is a Class; its bound to MarketBaseDialog is
            // not checked at runtime.
            return (Class) result.objValue;
        }
        return this.dialogCls;
    }

    public void setConfig(Object config) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, config) != null) {
            return;
        }
        this.config = config;
    }

    public void setDialogCls(Class<? extends MarketBaseDialog> dialogCls) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, dialogCls) != null) {
            return;
        }
        this.dialogCls = dialogCls;
    }
}
