/*
 * Turns weighted points into parallel x, y and intensity arrays plus a radius, then copies the
 * arrays into an Android Bundle. When the static $ic hook is set, the constructor and toBundle
 * first hand the call to it, and it may do the work instead.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collection;
import java.util.Iterator;

public class HexagonMapData {
    public double[] intensities;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public float radius;
    public double[] xs;
    public double[] ys;

    public HexagonMapData(Collection<WeightedLatLng> data, float r) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = data;
            args[1] = r;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag bit 1 set, the hook runs the constructor body and the code below is
            // skipped, leaving the arrays unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Arrays are sized from size() up front; an empty collection gives zero-length arrays.
        int count = data.size();
        this.xs = new double[count];
        this.ys = new double[count];
        this.intensities = new double[count];
        int i = 0;
        int j = 0;

        // i and j both advance once per point, so index k in all three arrays is the same point.
        for (Iterator<WeightedLatLng> iterator = data.iterator(); iterator.hasNext(); ++j) {
            WeightedLatLng lat = iterator.next();
            this.xs[i] = lat.getPoint().x;
            this.ys[j] = lat.getPoint().y;
            this.intensities[i] = lat.getIntensity();
            ++i;
        }

        this.radius = r;
    }

    /*
    *  put datas to bundle
    *  x_array,y_array,z_array
    * */
    public void toBundle(Bundle bundle) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook skips the local copy.
        if (interceptable == null || interceptable.invokeL(1048576, this, bundle) == null) {
            bundle.putDoubleArray("x_array", this.xs);
            bundle.putDoubleArray("y_array", this.ys);
            bundle.putDoubleArray("z_array", this.intensities);
        }
    }
}
