/*
 * Builds, once during class initialization, a table that maps each MapLayer constant's ordinal to
 * a case number from 1 to 6, so code can switch on a MapLayer by looking up its slot. Slots for
 * MapLayer constants not listed here stay 0. The static array is the only state the class holds.
 */
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.mapapi.map.MapLayer;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class MapLayerSwitchMap {
    public static final int[] $SwitchMap$com$baidu$mapapi$map$MapLayer;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A class-initialization interceptor, if one is installed, is consulted before the table
        // is built, and any interceptor it returns becomes $ic.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(730813685,
                        "Lcom/baidu/mapsdkplatform/comapi/map/b$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With flag bit 1 set, the interceptor handles initialization itself:
                    // post-init is signalled and the block is left without building the table.
                    if ((result.flags & 1) != 0) {
                        // the final field must be assigned on every path; it stays null here
                        $SwitchMap$com$baidu$mapapi$map$MapLayer = null;
                        interceptable.invokePostClinit(730813685, "Lcom/baidu/mapsdkplatform/comapi/map/b$a;");
                        break init;
                    }
                }
            }
            // Sized by MapLayer.values() at run time so every ordinal has a slot; for example, if
            // MAP_LAYER_OVERLAY had ordinal 0, slot 0 would hold 2.
            $SwitchMap$com$baidu$mapapi$map$MapLayer = new int[MapLayer.values().length];
            try {
                // Each assignment has its own try, so a MapLayer lacking one of these constants at
                // run time throws NoSuchFieldError, which leaves only that slot at 0 and does not
                // stop the later assignments.
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.MAP_LAYER_LOCATION.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.MAP_LAYER_OVERLAY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.BM_LAYER_OVERLAY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.MAP_LAYER_HEATMAP.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.MAP_LAYER_HEXAGONMAP.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                MapLayerSwitchMap.$SwitchMap$com$baidu$mapapi$map$MapLayer[MapLayer.MAP_LAYER_TRACE_OVERLAY.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
        }
    }
}
