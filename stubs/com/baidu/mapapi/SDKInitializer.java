/*
 * Stand-in for the map SDK's initializer (map engine: nothing is started); it keeps the coordinate type
 * the SDK works in, BD09LL unless set.
 */
package com.baidu.mapapi;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static CoordType getCoordType() {
        return coordType;
    }
}
