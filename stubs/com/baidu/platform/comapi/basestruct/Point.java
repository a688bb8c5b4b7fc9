/*
 * Stand-in for the map SDK's projected point (map units, see CoordUtil).
 */
package com.baidu.platform.comapi.basestruct;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
