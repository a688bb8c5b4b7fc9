/*
 * Handles the outcome of loading a custom map style for a MapView. Each of the three callbacks
 * first offers the event to the user's CustomMapStyleCallBack, and falls back to MapView's own
 * handling only when that callback is absent or returns false. Success and failure both add a
 * low-level usage log entry through SDKLogFactory before the user callback is consulted, so the
 * entry is written even when the user handles the event. The captured options val$b go along with
 * the style path on the failure and pre-load paths.
 */
package com.baidu.mapapi.map;

import android.text.TextUtils;

import com.baidu.platform.comapi.logstatistics.SDKLogFactory;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

public class MapView$b implements com.baidu.mapsdkplatform.comapi.map.c.c_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MapCustomStyleOptions val$b;
    public CustomMapStyleCallBack val$a;
    public MapView this$0;

    public MapView$b(MapView mapView, CustomMapStyleCallBack styleCallback, MapCustomStyleOptions styleOptions) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {mapView, styleCallback, styleOptions};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // The interceptor may run the constructor body itself
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Returning here leaves this$0, val$a and val$b unassigned by this constructor.
                return;
            }
        }
        this.this$0 = mapView;
        this.val$a = styleCallback;
        this.val$b = styleOptions;
    }

    @Override
    public void onCustomMapStyleLoadFailed(int code, String message, String path) {
        Interceptable interceptable = $ic;
        // invokeILL carries the int and the two object arguments. A non-null result skips the
        // whole body, logging included.
        if (interceptable == null || interceptable.invokeILL(1048576, this, code, message, path) == null) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("O", "local");
            hashMap.put("E", "0");
            SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("B", "CS", "0", hashMap);
            CustomMapStyleCallBack customMapStyleCallBack = this.val$a;
            // A true return from the user callback means it consumed the failure, and the default
            // handling below is skipped.
            if (customMapStyleCallBack == null || !customMapStyleCallBack.onCustomMapStyleLoadFailed(code, message, path)) {
                // When MapView.c reports true, the failed style path is not applied.
                if (MapView.c(this.this$0)) {
                    return;
                }
                MapView.a(this.this$0, path, this.val$b);
            }
        }
    }

    @Override
    public void onCustomMapStyleLoadSuccess(boolean loaded, String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048577, this, loaded, path) == null) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("O", "online");
            hashMap.put("E", "1");
            SDKLogFactory.getLogUsrActStatistics().addLogWithLowLevel("B", "CS", "0", hashMap);
            CustomMapStyleCallBack customMapStyleCallBack = this.val$a;
            if (customMapStyleCallBack == null || !customMapStyleCallBack.onCustomMapStyleLoadSuccess(loaded, path)) {
                // A false loaded flag or an empty or null path leaves everything unchanged.
                // Otherwise the path is applied with an empty string in place of the options, and
                // then custom styling is switched on.
                if (loaded && !TextUtils.isEmpty(path)) {
                    MapView.a(this.this$0, path, "");
                    this.this$0.setMapCustomStyleEnable(true);
                }
            }
        }
    }

    @Override
    public void onPreLoadLastCustomMapStyle(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, path) == null) {
            CustomMapStyleCallBack customMapStyleCallBack = this.val$a;
            if (customMapStyleCallBack == null || !customMapStyleCallBack.onPreLoadLastCustomMapStyle(path)) {
                // The last style path is applied with the captured options first, and only then is
                // MapView.a(this$0, true) called.
                MapView.a(this.this$0, path, this.val$b);
                MapView.a(this.this$0, true);
            }
        }
    }
}
