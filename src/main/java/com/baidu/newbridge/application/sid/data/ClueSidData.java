/*
 * Supplies fixed sid values through ISidData. The constructor stores "20277" as duiZhao and a
 * one-element shiYan array holding "20276", and the getters return those fields. getDefaultId and
 * getDuiZhaoId both fall back to duiZhao, so without an interceptor they return the same string.
 * isDependSid falls back to true. Every member first asks the static $ic interceptable, whose
 * non-null result wins.
 */
package com.baidu.newbridge.application.sid.data;

import com.baidu.newbridge.application.sid.ISidData;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ClueSidData implements KeepAttr, ISidData {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String duiZhao;
    public String[] shiYan;

    public ClueSidData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                // Returning here skips the field assignments, so when the interceptor ran the
                // body, duiZhao and shiYan stay null unless it set them.
                return;
            }
        }
        String[] ids = new String[1];
        this.duiZhao = "20277";
        ids[0] = "20276";
        this.shiYan = ids;
    }

    @Override
    public String getDefaultId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.duiZhao : (String) result.objValue;
    }

    @Override
    public String getDuiZhaoId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048577, this)) == null) ? this.duiZhao : (String) result.objValue;
    }

    @Override
    public String[] getShiYanId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The stored array itself is returned, so a caller that changes an element changes it for
        // later calls too.
        return (interceptable == null || (result = interceptable.invokeV(1048578, this)) == null) ? this.shiYan : (String[]) result.objValue;
    }

    @Override
    public boolean isDependSid() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeV(1048579, this)) == null) ? true : result.booleanValue;
    }
}
