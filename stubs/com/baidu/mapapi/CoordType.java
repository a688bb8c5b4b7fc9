/*
 * Stand-in for the map SDK's coordinate system types.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
