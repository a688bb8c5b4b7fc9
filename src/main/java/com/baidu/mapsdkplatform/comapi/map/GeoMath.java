/*
 * Spherical geometry helpers for LatLng points: splitSegment measures a segment with
 * distanceBetween and, when it is long enough, gets the central angle from angleBetween and fills
 * in evenly spaced great-circle points with interpolatePoint. degToRad and radToDeg convert angles
 * for the trigonometry. Each method first offers its call to the static interceptor $ic and
 * returns the interceptor's result instead whenever that result is non-null; there is no other
 * shared state.
 */
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.List;

public class GeoMath {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Returns the central angle in radians from the spherical law of cosines, acos(sin φ1·sin φ2 +
     * cos φ1·cos φ2·cos Δλ); two equator points 90 degrees of longitude apart give acos(0) = π/2,
     * and identical points give acos(1) = 0.
     */
    public static double angleBetween(LatLng latLng, LatLng latLng2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, latLng, latLng2)) != null) {
            return invokeLL.doubleValue;
        }
        double degToRad = degToRad(latLng.latitude);
        double degToRad2 = degToRad(latLng2.latitude);
        double degToRad3 = degToRad(latLng.longitude);
        double degToRad4 = degToRad(latLng2.longitude);
        return Math.acos((Math.sin(degToRad) * Math.sin(degToRad2)) + (Math.cos(degToRad) * Math.cos(degToRad2) * Math.cos(Math.abs(degToRad4 - degToRad3))));
    }

    // Long segments are split into points along the great circle between both ends.
    public static List<LatLng> splitSegment(LatLng latLng, LatLng latLng2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65540, null, latLng, latLng2)) != null) {
            return (List) invokeLL.objValue;
        }
        // The 150000 and 250000 thresholds below are compared in whatever unit
        // CoordUtil.getDistance returns, and a -1 result from null input also falls into the
        // two-point branch.
        double distanceBetween = distanceBetween(latLng, latLng2);
        ArrayList arrayList = new ArrayList();
        // Any distance under 250000 returns just the two ends; the first test adds no further
        // case, because every value under 150000 is also under 250000.
        if (150000.0d > distanceBetween || distanceBetween < 250000.0d) {
            arrayList.add(latLng);
            arrayList.add(latLng2);
            return arrayList;
        }
        // Number of steps. For example, a distance of 400000 gives round(2.67) = 3, so the
        // fractions are 1/3 and 2/3, after the start point added before the loop and before the
        // end point appended after the loop.
        double round = Math.round(distanceBetween / 150000.0d);
        double angleBetween = angleBetween(latLng, latLng2);
        arrayList.add(latLng);
        double d = 1.0d;
        // Runs for d = 1 up to round - 1, so round steps produce round - 1 interior points, each
        // at fraction d/round of the way from the start.
        while (d < round) {
            arrayList.add(interpolatePoint(latLng, latLng2, d / round, angleBetween));
            d += 1.0d;
        }
        arrayList.add(latLng2);
        return arrayList;
    }

    /**
     * Projects both points with CoordUtil.ll2point and measures between the projected points with
     * CoordUtil.getDistance; -1 means a null argument or a projection that returned null.
     */
    public static double distanceBetween(LatLng latLng, LatLng latLng2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65541, null, latLng, latLng2)) != null) {
            return invokeLL.doubleValue;
        }
        if (latLng != null && latLng2 != null) {
            Point ll2point = CoordUtil.ll2point(latLng);
            Point ll2point2 = CoordUtil.ll2point(latLng2);
            if (ll2point == null || ll2point2 == null) {
                return -1.0d;
            }
            return CoordUtil.getDistance(ll2point, ll2point2);
        }
        return -1.0d;
    }

    /**
     * Spherical linear interpolation: d is the fraction from latLng (0) to latLng2 (1), and d2 is
     * their central angle from angleBetween. The weights sin((1-d)·d2)/sin d2 and sin(d·d2)/sin d2
     * blend the two points as 3D unit vectors, and the result is turned back into latitude and
     * longitude with atan2; with d = 0 the weights are 1 and 0, which returns the start point.
     */
    public static LatLng interpolatePoint(LatLng latLng, LatLng latLng2, double d, double d2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65538, null, new Object[]{latLng, latLng2, Double.valueOf(d), Double.valueOf(d2)})) != null) {
            return (LatLng) invokeCommon.objValue;
        }
        double d3 = latLng.latitude;
        double d4 = latLng2.latitude;
        double d5 = latLng.longitude;
        double d6 = latLng2.longitude;
        double sin = Math.sin((1.0d - d) * d2) / Math.sin(d2);
        double sin2 = Math.sin(d * d2) / Math.sin(d2);
        double degToRad = degToRad(d3);
        double degToRad2 = degToRad(d4);
        double degToRad3 = degToRad(d5);
        double degToRad4 = degToRad(d6);
        // x and y parts of the blended vector; the z part is the first argument of the latitude
        // atan2 below.
        double cos = (Math.cos(degToRad) * sin * Math.cos(degToRad3)) + (Math.cos(degToRad2) * sin2 * Math.cos(degToRad4));
        double cos2 = (Math.cos(degToRad) * sin * Math.sin(degToRad3)) + (Math.cos(degToRad2) * sin2 * Math.sin(degToRad4));
        double atan2 = Math.atan2((Math.sin(degToRad) * sin) + (Math.sin(degToRad2) * sin2), Math.sqrt(Math.pow(cos, 2.0d) + Math.pow(cos2, 2.0d)));
        double atan22 = Math.atan2(cos2, cos);
        return new LatLng(radToDeg(atan2), radToDeg(atan22));
    }

    /**
     * Converts radians to degrees, so π/2 gives 90.
     */
    public static double radToDeg(double d) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65536, null, new Object[]{Double.valueOf(d)})) != null) {
            return invokeCommon.doubleValue;
        }
        return (d / 3.141592653589793d) * 180.0d;
    }

    public static double degToRad(double d) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65539, null, new Object[]{Double.valueOf(d)})) != null) {
            return invokeCommon.doubleValue;
        }
        return (d * 3.141592653589793d) / 180.0d;
    }
}
