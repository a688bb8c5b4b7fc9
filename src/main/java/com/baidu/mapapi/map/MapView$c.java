/*
 * Listens to map events for a MapView through the z interface. Most callbacks only give the
 * Interceptable in $ic a chance to handle them. Boolean callbacks return false unless it yields a
 * result, whose booleanValue is then returned, and void callbacks do nothing further. The one
 * callback with its own work, a(r), keeps the view's zoom display in step. It clamps the current
 * level into the controller's range, refreshes the scale when the level changed, then calls
 * MapView.f and requests a new layout.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapsdkplatform.comapi.map.r;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.bmsdk.BmDrawItem;
import com.baidu.platform.comapi.map.z;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import javax.microedition.khronos.opengles.GL10;

public class MapView$c implements z {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapView this$0;

    public MapView$c(MapView mapView) {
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
                // Returning here leaves this$0 unset by this constructor, and a(r) reads this$0.
                return;
            }
        }
        this.this$0 = mapView;
    }

    @Override
    public void e(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        // Each method passes its own integer id to the Interceptable so the callbacks can be told
        // apart. With no Interceptable, or a null result, this callback has no effect.
        if (interceptable == null || interceptable.invokeL(1048600, this, geoPoint) == null) {
        }
    }

    @Override
    public boolean a(BmDrawItem bmDrawItem) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // False is the answer whenever no Interceptable is installed or it returns null. Only a
        // non-null InterceptResult can make this true.
        if (interceptable == null || (result = interceptable.invokeL(1048586, this, bmDrawItem)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public void a() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        }
    }

    @Override
    public void g(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048602, this, geoPoint) == null) {
        }
    }

    @Override
    public boolean a(String value) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable == null || (result = interceptable.invokeL(1048587, this, value)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public void b(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, geoPoint) == null) {
        }
    }

    /**
     * The GL10 handle and the status are only handed to the Interceptable; nothing is drawn here.
     */
    @Override
    public void a(GL10 gl, r status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, gl, status) == null) {
        }
    }

    @Override
    public boolean a(MotionEvent motionEvent, float x, float y, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // Arguments that include primitives go through invokeCommon boxed in an Object array, in
        // the order motionEvent, x, y, status, with x and y autoboxed to Float.
        if (interceptable == null || (result = interceptable.invokeCommon(1048585, this, new Object[]{motionEvent, x, y, status})) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public boolean b(Point point, Point point2, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // The two-point callbacks b, c, a and d share one shape and differ only in the id they
        // pass, so each answers false by default.
        if (interceptable == null || (result = interceptable.invokeLLL(1048592, this, point, point2, status)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public boolean c(Point point, Point point2, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable == null || (result = interceptable.invokeLLL(1048596, this, point, point2, status)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public boolean a(Point point, Point point2, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable == null || (result = interceptable.invokeLLL(1048583, this, point, point2, status)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public boolean a(Point point, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // This single-point variant follows the same pattern and also defaults to false.
        if (interceptable == null || (result = interceptable.invokeLL(1048584, this, point, status)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public boolean d(Point point, Point point2, r status) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable == null || (result = interceptable.invokeLLL(1048599, this, point, point2, status)) == null) {
            return false;
        }
        return result.booleanValue;
    }

    @Override
    public void a(MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, motionEvent) == null) {
        }
    }

    @Override
    public void c() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
        }
    }

    @Override
    public void f(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048601, this, geoPoint) == null) {
        }
    }

    @Override
    public void b() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
        }
    }

    @Override
    public void d(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, geoPoint) == null) {
        }
    }

    @Override
    public void a(GeoPoint point) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, point) == null) {
        }
    }

    @Override
    public void a(boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, flag) == null) {
        }
    }

    @Override
    public void a(boolean flag, int value) {
        Interceptable interceptable = $ic;
        // The boolean and the int are boxed into an Object array, in that order, for invokeCommon.
        if (interceptable == null || interceptable.invokeCommon(1048582, this, new Object[]{flag, value}) == null) {
        }
    }

    @Override
    public void a(r status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, status) == null) {
            // Both the object returned by MapView.d and its controller must be non-null. Otherwise
            // the scale update, MapView.f and the layout request are all skipped.
            if (MapView.d(this.this$0) != null && MapView.d(this.this$0).getController() != null) {
                // Clamp the current zoom level to the controller's range
                float zoomLevel = MapView.d(this.this$0).getZoomLevel();
                // For example, with a minimum of 4 and a maximum of 21, a level of 3.2 becomes 4,
                // 22.5 becomes 21, and 12.3 stays 12.3.
                if (zoomLevel < MapView.d(this.this$0).getController().mMinZoomLevel) {
                    zoomLevel = MapView.d(this.this$0).getController().mMinZoomLevel;
                } else if (zoomLevel > MapView.d(this.this$0).getController().mMaxZoomLevel) {
                    zoomLevel = MapView.d(this.this$0).getController().mMaxZoomLevel;
                }
                // Any nonzero difference between MapView.e and the clamped level triggers the
                // update. For example, MapView.e at 12.0 against a clamped 12.5 differs by 0.5, so
                // updateScaleUI(12.5) runs, while an equal level skips the redraw.
                if (Math.abs(MapView.e(this.this$0) - zoomLevel) > 0.0f) {
                    this.this$0.updateScaleUI(zoomLevel);
                }
                // MapView.f and requestLayout run on every status change that passes the null
                // checks, whether or not the scale was updated.
                MapView.f(this.this$0);
                this.this$0.requestLayout();
            }
        }
    }

    @Override
    public void c(r status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, status) == null) {
        }
    }

    @Override
    public void b(String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, value) == null) {
        }
    }

    @Override
    public void c(GeoPoint geoPoint) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, geoPoint) == null) {
        }
    }

    @Override
    public void onFirstMapTileLoaded() {
        Interceptable interceptable = $ic;
        // Like the other void callbacks, this one does nothing unless the Interceptable handles
        // it.
        if (interceptable == null || interceptable.invokeV(1048603, this) == null) {
        }
    }

    @Override
    public void b(r status) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, status) == null) {
        }
    }

    @Override
    public void d() {
        Interceptable interceptable = $ic;
        // This last callback follows the same pass-through pattern with its own id.
        if (interceptable == null || interceptable.invokeV(1048597, this) == null) {
        }
    }
}
