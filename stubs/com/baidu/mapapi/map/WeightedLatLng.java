/*
 * Stand-in for the map SDK's weighted point of heat and hexagon maps.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.Point;

public class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }

    public Point getPoint() {
        return CoordUtil.ll2point(latLng);
    }

    public double getIntensity() {
        return intensity;
    }
}
