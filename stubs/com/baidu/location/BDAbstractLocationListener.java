/*
 * Stand-in for the location SDK (see LocationClient: the position a setting names).
 */
package com.baidu.location;

/**
 * Receives located positions.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
