/*
 * Acts as a fallback guide-resource manager. getPackageNames forwards to the static $ic
 * interceptor and returns Collections.emptyList() when $ic is null or answers null.
 * processPackageInfo forwards its string to $ic and otherwise does nothing.
 */
package com.baidu.swan.api.impl;

import com.baidu.swan.api.interfaces.IGuideResManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collections;
import java.util.List;

public class DefaultGuideResManagerImpl implements IGuideResManager {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor makes the usual two calls to $ic; invokeInitBody runs only when flag bit 1
     * is set.
     */
    public DefaultGuideResManagerImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int unusedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public List<String> getPackageNames() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // Collections.emptyList() is immutable, so callers must not add to the fallback result.
        return invokeV != null ? (List) invokeV.objValue : Collections.emptyList();
    }

    @Override
    public void processPackageInfo(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048577, this, str);
        }
    }
}
