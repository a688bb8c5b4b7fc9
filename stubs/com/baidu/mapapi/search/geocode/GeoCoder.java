/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 * No search server is reached: every reverse geocoding answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

/**
 * Finds addresses for points.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
