/*
 * Stand-in for the location SDK's LocationClient: a started client reports the position that the
 * setting "standin.location" names ("latitude,longitude,city,district,street") to its listeners
 * on the main thread; without the setting it finds no location and calls no listener.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        String setting = System.getProperty("standin.location");
        if (setting == null || setting.isEmpty()) {
            return;
        }
        String[] parts = setting.split(",");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        Address address = location.getAddress();
        address.city = parts.length > 2 ? parts[2].trim() : null;
        address.district = parts.length > 3 ? parts[3].trim() : null;
        address.street = parts.length > 4 ? parts[4].trim() : null;
        address.address = address.city == null ? null
                : address.city + (address.district == null ? "" : address.district)
                + (address.street == null ? "" : address.street);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
