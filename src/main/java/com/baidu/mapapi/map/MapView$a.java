/*
 * Passes a string from the callback a(String) of comapi c on to h.b().a, together with
 * ParkingSpace.a(). It does this while holding a lock on the object that MapView.a returns for the
 * enclosing view.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.util.h;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MapView$a implements com.baidu.mapsdkplatform.comapi.c {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapView this$0;

    public MapView$a(MapView mapView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {mapView};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // The interceptor may run the constructor body itself
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Returning here leaves this$0 unassigned by this constructor.
                return;
            }
        }
        this.this$0 = mapView;
    }

    @Override
    public void a(String value) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the Interceptable handled the call, and nothing
        // below runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            synchronized (MapView.a(this.this$0)) {
                if (MapView.b(this.this$0)) {
                } else {
                    // The value is forwarded only when MapView.b returns false and the value is
                    // non-null. Both the check and the call happen while holding the same lock.
                    if (value != null) {
                        h.b().a(value, com.baidu.platform.comjni.base.sdkauth.a_2.ParkingSpace.a());
                    }
                }
            }
        }
    }
}
