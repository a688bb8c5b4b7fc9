/*
 * Layer configuration preset for hexagon layers: its constructor fills the inherited zoomLevel,
 * name, size and id fields with fixed default values.
 */
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HexagonLayerConfig extends LayerConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HexagonLayerConfig() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // These defaults are set only when the interceptor did not take over construction above,
        // since that path returns before reaching them.
        this.zoomLevel = 6;
        this.name = "hexagon";
        this.size = 500;
        this.id = 89076;
    }
}
