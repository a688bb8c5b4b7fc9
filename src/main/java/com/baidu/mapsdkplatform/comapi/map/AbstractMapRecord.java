/*
 * Holds a map record's name, size, zoom level and update time in public fields that callers set
 * directly; the constructor assigns none of them, so they start at the Java defaults of 0 and
 * null.
 */
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class AbstractMapRecord {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long updateTime;
    public String name;
    public int size;
    public int zoomLevel;

    /**
     * When the static interceptor $ic is set and reports flag bit 1, the interceptor runs the
     * construction body with this object as its target, and the constructor returns.
     */
    public AbstractMapRecord() {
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
    }
}
