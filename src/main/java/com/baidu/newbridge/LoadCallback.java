/*
 * Decoder callback that PageTile.loadBitmap creates for each load request. The class itself adds
 * no members beyond the interceptor fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LoadCallback implements TileDecoder.Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Only the interceptor receives the PageTile argument, through initArgs; no field of this
     * class stores it.
     */
    public LoadCallback(PageTile pageTile) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pageTile};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
