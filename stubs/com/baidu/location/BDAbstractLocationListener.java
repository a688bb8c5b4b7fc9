/*
 * Stand-in for the location SDK; no location is ever found.
 */
package com.baidu.location;

/**
 * Receives located positions.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
