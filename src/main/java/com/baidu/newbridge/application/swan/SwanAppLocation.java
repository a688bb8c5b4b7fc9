/*
 * Location service for the mini-program framework. The request, update, pause, resume and warm-up
 * methods have empty bodies, so the callbacks passed to them are never invoked. getCachedLocation
 * returns null.
 */
package com.baidu.newbridge.application.swan;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppLocation;
import com.baidu.swan.apps.scheme.actions.location.LocationResult;

/**
 * 定位
 */
@Singleton
@Service
public class SwanAppLocation implements ISwanAppLocation {

    @Override
    public void requestLocation(String coorType, boolean altitude, boolean highAccuracy,
                                LocationListener callback) {

    }

    @Override
    public void startLocationUpdate(LocationListener callBack) {

    }

    @Override
    public LocationResult getCachedLocation() {
        return null;
    }

    @Override
    public void stopLocationUpdate() {

    }

    @Override
    public void pauseLocationUpdate() {

    }

    @Override
    public void resumeLocationUpdate() {

    }

    @Override
    public void warmUp() {

    }

    @Override
    public double[] convertCoorType(@NonNull LocationResult location, @NonNull
            String coordinateType) {
        // The result has length zero for any location and coordinate type.
        return new double[0];
    }
}
