/*
 * Decides whether a location lies inside a polygon geofence. One method gives a coarse answer by
 * comparing the location's distance from the vertex average with the farthest vertex's radius plus
 * a margin. The other counts how many polygon edges a ray from the point crosses. Both static
 * methods first let the $ic hook supply the answer, and they compute it themselves only when the
 * hook is null or returns null.
 */
package com.baidu.geofence.model;

import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.indoor.j;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.List;

public class GeofenceGeometry {
    /**
     * Shared static hook: when it is set and returns a non-null result, that result replaces the
     * geometry below.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Checks whether the location lies within the largest distance from the polygon's centroid
     * to any of its vertices, plus a 500 m margin.
     */
    public static boolean isWithinPolygonRadius(BDLocation location, ArrayList<DPoint> vertices) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65537, null, location, vertices)) != null) {
            return result.booleanValue;
        }
        // The centroid is the plain mean of the vertex coordinates; for example, the square
        // (0,0),(0,2),(2,0),(2,2) gives (1,1). An empty list divides by zero and yields NaN
        // coordinates.
        double maxRadius = 0.0d;
        double longitudeSum = 0.0d;
        double latitudeSum = 0.0d;
        for (int i = 0; i < vertices.size(); i++) {
            latitudeSum += vertices.get(i).getLatitude();
            longitudeSum += vertices.get(i).getLongitude();
        }
        DPoint centroid = new DPoint(latitudeSum / vertices.size(), longitudeSum / vertices.size());
        // maxRadius keeps the largest value returned by j.a over all vertices, starting from 0.
        for (int i = 0; i < vertices.size(); i++) {
            double distance = j.a(vertices.get(i).getLatitude(), vertices.get(i).getLongitude(), centroid.getLatitude(), centroid.getLongitude());
            if (distance > maxRadius) {
                maxRadius = distance;
            }
        }
        float[] results = new float[2];
        // The Android API writes the distance in meters into results[0].
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), centroid.getLatitude(), centroid.getLongitude(), results);
        // Strict comparison: with maxRadius 1200 the location must be under 1700 m from the
        // centroid.
        return ((double) results[0]) < maxRadius + 500.0d ? true : false;
    }

    /**
     * Ray-casting test: counts edge crossings to the east of the point; points on an edge or
     * vertex count as inside.
     */
    public static boolean isPointInPolygon(DPoint point, List<DPoint> list) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65536, null, point, list)) != null) {
            return result.booleanValue;
        }
        // The vertices form a closed ring: index runs from 1 to size, and index % size joins the
        // last vertex back to vertex 0. An empty list throws at get(0).
        int size = list.size();
        DPoint edgeStart = list.get(0);
        int index = 1;
        int crossings = 0;
        while (index <= size) {
            if (point.equals(edgeStart)) {
                return true;
            }
            DPoint edgeEnd = list.get(index % size);
            // Only edges whose latitude span includes the point's latitude can be crossed.
            if (!(point.getLatitude() < Math.min(edgeStart.getLatitude(), edgeEnd.getLatitude())) && !(point.getLatitude() > Math.max(edgeStart.getLatitude(), edgeEnd.getLatitude()))) {
                if (!(point.getLatitude() > Math.min(edgeStart.getLatitude(), edgeEnd.getLatitude()) && point.getLatitude() < Math.max(edgeStart.getLatitude(), edgeEnd.getLatitude()))) {
                    // The ray passes through the edge's end vertex: count it once or twice depending on the next edge
                    if (point.getLatitude() == edgeEnd.getLatitude() && point.getLongitude() <= edgeEnd.getLongitude()) {
                        // The point's latitude equals the vertex: if the neighbouring vertices lie
                        // on opposite sides, the ray crosses once; if on the same side, it only
                        // touches, and adding 2 leaves the parity unchanged.
                        DPoint nextVertex = list.get((index + 1) % size);
                        if (point.getLatitude() >= Math.min(edgeStart.getLatitude(), nextVertex.getLatitude()) && point.getLatitude() <= Math.max(edgeStart.getLatitude(), nextVertex.getLatitude())) {
                            crossings++;
                        } else {
                            crossings += 2;
                        }
                    }
                } else if (point.getLongitude() <= Math.max(edgeStart.getLongitude(), edgeEnd.getLongitude())) {
                    if (edgeStart.getLatitude() == edgeEnd.getLatitude() && point.getLongitude() >= Math.min(edgeStart.getLongitude(), edgeEnd.getLongitude())) {
                        return true;
                    }
                    // On a vertical edge the point is either on it or to its west, which counts as
                    // one crossing.
                    if (edgeStart.getLongitude() == edgeEnd.getLongitude()) {
                        if (edgeStart.getLongitude() == point.getLongitude()) {
                            return true;
                        }
                        crossings++;
                    } else {
                        // Interpolates the edge's longitude at the point's latitude; for edge
                        // (0,0)-(2,4) and latitude 1 this gives 2, so a point at longitude 1
                        // counts a crossing.
                        double longitude = edgeStart.getLongitude() + (((edgeEnd.getLongitude() - edgeStart.getLongitude()) * (point.getLatitude() - edgeStart.getLatitude())) / (edgeEnd.getLatitude() - edgeStart.getLatitude()));
                        // Within 2e-10 degrees of the edge counts as on the boundary, so inside.
                        if (Math.abs(point.getLongitude() - longitude) < 2.0E-10d) {
                            return true;
                        }
                        if (point.getLongitude() < longitude) {
                            crossings++;
                        }
                    }
                }
            }
            index++;
            edgeStart = edgeEnd;
        }
        // An odd crossing count means inside.
        return crossings % 2 != 0;
    }
}
