/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.swan.apps.scheme.actions.location.LocationResult;

/**
 * Location for mini-programs, provided by the host.
 */
public interface ISwanAppLocation {
    void requestLocation(String coorType, boolean altitude, boolean highAccuracy, LocationListener listener);

    void startLocationUpdate(LocationListener listener);

    LocationResult getCachedLocation();

    void stopLocationUpdate();

    void pauseLocationUpdate();

    void resumeLocationUpdate();

    void warmUp();

    double[] convertCoorType(LocationResult location, String coordinateType);

    /**
     * Receives positions.
     */
    interface LocationListener {
    }
}
