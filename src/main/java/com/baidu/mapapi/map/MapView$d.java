/*
 * Zooms the map out by one step when its view is clicked. It reads the level from the object
 * returned by MapView.d, moves to the next whole level below, and requests that level, kept at or
 * above the controller's minimum.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MapView$d implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapView this$0;

    public MapView$d(MapView mapView) {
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
                return;
            }
        }
        this.this$0 = mapView;
    }

    @Override
    public void onClick(View view) {
        float zoomLevel;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            float currentLevel = MapView.d(this.this$0).getZoomLevel();
            // A fractional level snaps down to the whole level below it
            if (Math.floor(currentLevel) != currentLevel) {
                zoomLevel = (float) Math.floor(currentLevel);
            } else {
                // A whole level drops by exactly one. So 12.4 becomes 12 in the branch above,
                // while 12.0 becomes 11 here.
                zoomLevel = currentLevel - 1.0f;
            }
            // With no controller there is no minimum to respect, so the click is ignored.
            if (MapView.d(this.this$0).getController() == null) {
                return;
            }
            // With a minimum of 4, a click at 4.0 computes 3, which is raised back to 4.
            float max = Math.max(zoomLevel, MapView.d(this.this$0).getController().mMinZoomLevel);
            // Bit value 16 is OR'd into the shared static BaiduMap.mapStatusReason before the zoom
            // request, so any bits already set stay set.
            BaiduMap.mapStatusReason |= 16;
            MapView.d(this.this$0).setZoomLevel(max);
        }
    }
}
