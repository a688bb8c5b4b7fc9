/*
 * Removes one child view from a MapView when run. The view is captured at construction, so the
 * removal waits until whoever holds this Runnable calls run.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MapView$f implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapView this$0;
    public View val$a;

    public MapView$f(MapView mapView, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {mapView, view};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // The interceptor may run the constructor body itself
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Returning here leaves this$0 and val$a unassigned by this constructor.
                return;
            }
        }
        this.this$0 = mapView;
        // The view to remove is fixed here, and run acts on this instance without looking it up
        // again.
        this.val$a = view;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The interception check comes first, so a non-null result from invokeV prevents the
            // removal.
            this.this$0.removeView(this.val$a);
        }
    }
}
