/*
 * Stand-in for the map SDK's coordinate utility: projects with the spherical Mercator projection (the
 * SDK's own projection is not available) and measures great-circle distances in metres.
 */
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.Point;

public class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    public static Point ll2point(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double x = Math.toRadians(latLng.longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2)) * EARTH_RADIUS;
        return new Point(x, y);
    }

    public static LatLng point2ll(Point point) {
        double lng = Math.toDegrees(point.x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(point.y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    public static double getDistance(Point a, Point b) {
        LatLng p = point2ll(a);
        LatLng q = point2ll(b);
        double dLat = Math.toRadians(q.latitude - p.latitude);
        double dLng = Math.toRadians(q.longitude - p.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(p.latitude))
                * Math.cos(Math.toRadians(q.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
