/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 * Nothing is drawn: it keeps the status and the overlays it is given, shows an info window's view in the
 * map's frame, and no listener is ever called.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f, null);
    private int mapType = MAP_TYPE_NORMAL;
    private final MapView mapView;
    private InfoWindow shownWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target != null ? update.target : mapStatus.target,
                update.zoom != null ? update.zoom : mapStatus.zoom,
                update.bounds != null ? update.bounds : mapStatus.bound);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void removeOverLays(List<Overlay> list) {
        overlays.removeAll(list);
    }

    public void clear() {
        overlays.clear();
    }

    /** The info window's view shows in the map's frame (one at a time), where it can be tapped. */
    public void showInfoWindow(InfoWindow infoWindow) {
        if (shownWindow != null && mapView != null) {
            mapView.removeView(shownWindow.view);
        }
        shownWindow = infoWindow;
        if (mapView != null && infoWindow.view != null) {
            mapView.addView(infoWindow.view);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    /**
     * Told when a marker is tapped.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Told when the map moves or zooms.
     */
    public interface OnMapStatusChangeListener {
        /**
         * Reason passed to onMapStatusChangeStart when a user gesture moved the map.
         */
        int REASON_GESTURE = 1;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
