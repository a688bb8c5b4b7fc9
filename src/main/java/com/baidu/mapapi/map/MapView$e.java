/*
 * Zooms the map in by one step when its view is clicked. It reads the level from the object
 * returned by MapView.d, moves to the next whole level above, caps it at the controller's maximum,
 * and requests the result.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MapView$e implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapView this$0;

    public MapView$e(MapView mapView) {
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
            // A fractional level snaps up to the whole level above it
            if (((int) Math.ceil((double) currentLevel)) != ((int) currentLevel)) {
                zoomLevel = (float) Math.ceil((double) currentLevel);
            } else {
                zoomLevel = 1.0f + currentLevel;
            }
            // A missing controller leaves no maximum to cap against, so the click does nothing.
            if (MapView.d(this.this$0).getController() == null) {
                return;
            }
            // With a maximum of 21, a level of 20.6 becomes 21. A level of 21.0 becomes 22, which
            // is then capped back to 21.
            float min = Math.min(zoomLevel, MapView.d(this.this$0).getController().mMaxZoomLevel);
            // As with zooming out, bit value 16 is OR'd into the static BaiduMap.mapStatusReason
            // before setZoomLevel is called.
            BaiduMap.mapStatusReason |= 16;
            MapView.d(this.this$0).setZoomLevel(min);
        }
    }
}
