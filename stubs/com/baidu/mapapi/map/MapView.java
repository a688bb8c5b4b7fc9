/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The map's view; it shows an empty frame.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private boolean mCustomStyleEnable;

    /**
     * Turns the custom map style on or off.
     */
    public void setMapCustomStyleEnable(boolean enable) {
        mCustomStyleEnable = enable;
    }

    /**
     * Applies the custom style file at the path (obfuscated vendor name); no map engine draws it
     * here.
     */
    public static void a(MapView mapView, String path, MapCustomStyleOptions options) {
    }

    /**
     * Applies the custom style file at the path with the style id (obfuscated vendor name); no map
     * engine draws it here.
     */
    public static void a(MapView mapView, String path, String styleId) {
    }

    /**
     * Sets whether a custom style is on (obfuscated vendor name).
     */
    public static void a(MapView mapView, boolean enable) {
        mapView.mCustomStyleEnable = enable;
    }

    /**
     * Whether a custom style is on (obfuscated vendor name).
     */
    public static boolean c(MapView mapView) {
        return mapView.mCustomStyleEnable;
    }
}
