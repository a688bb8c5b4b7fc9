/*
 * Holds two strings, a tip and a touch-tip message, behind plain getters and setters. Each
 * accessor first offers the call to the static interceptor in $ic. It reads or writes its own
 * field only when no interceptor is installed or the interceptor returns null.
 */
package com.baidu.newbridge.main.search.model;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpeechData {
    /**
     * When non-null, the constructor and every accessor below route through this interceptor
     * before running their own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String tip;
    public String touchTipMsg;

    /**
     * If an installed interceptor sets bit 1 of the init flag, construction is handed to
     * invokeInitBody and the constructor returns early; in every case both fields start out null.
     */
    public SpeechData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public String getTip() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Each accessor passes its own distinct constant to the interceptor; a non-null result
        // replaces the field value.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.tip : (String) invokeV.objValue;
    }

    public String getTouchTipMsg() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.touchTipMsg : (String) invokeV.objValue;
    }

    public void setTip(String str) {
        Interceptable interceptable = $ic;
        // A null result from invokeL means the call was not handled, so the field is assigned; a
        // non-null result leaves tip unchanged.
        if (interceptable == null || interceptable.invokeL(1048578, this, str) == null) {
            this.tip = str;
        }
    }

    public void setTouchTipMsg(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, str) == null) {
            this.touchTipMsg = str;
        }
    }
}
