/*
 * Calls dispose on the given map when run, unless an installed interceptor returns a non-null
 * result for this task, in which case nothing else happens.
 */
package com.baidu.platform.comjni.map.basemap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 调用 NABaseMap 的 dispose
 */
public class DisposeTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NABaseMap baseMap;

    /**
     * If the low bit of the interceptor's init flag is set, construction is handed to the
     * interceptor and baseMap is not assigned by this body.
     */
    public DisposeTask(NABaseMap nABaseMap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.baseMap = nABaseMap;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // No lock is taken here, unlike the item tasks; dispose is called directly.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.baseMap.dispose();
        }
    }
}
