/*
 * Supplies cashier parameters by calling JsonParamsProvider.buildParams with the fixed values
 * "cashier" and "main". No state is kept; the result comes from buildParams on each call unless an
 * installed interceptor returns its own JSONObject.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierInfoProvider extends JsonParamsProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CashierInfoProvider() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 1 it runs the constructor body through invokeInitBody;
            // super() has already run by then.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public JSONObject getCashierParams() throws JSONException {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? JsonParamsProvider.buildParams("cashier", "main") : (JSONObject) invokeV.objValue;
    }
}
