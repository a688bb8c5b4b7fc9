/*
 * Stand-in for the map SDK's service-URL provider interface (the tree holds its default implementation,
 * DefaultUrlProvider).
 */
package com.baidu.platform.domain;

public interface ShareUrlRequest {
    String getBusRouteDetailUrl();
    String getWeatherUrl();
    String getPlaceAbroadDetailUrl();
    String getIndoorUrl();
    String getGeocoderUrl();
    String getTransitRouteUrl();
    String getMapUrl();
    String getReverseGeocodingUrl();
    String getPolygonFuzzySearchUrl();
    String getPlaceSearchUrl();
    String getRidingRouteUrl();
    String getShareUrl();
    String getPhpUiUrl();
    String getShortLinkUrl();
    String getPlaceDetailUrl();
    String getPhpUiSecondaryUrl();
    String getWeatherAbroadUrl();
    String getPhpUiTertiaryUrl();
    String getPlaceSuggestionUrl();
    String getParkingSearchUrl();
    String getAoiSearchUrl();
    String getPlaceAbroadSearchUrl();
    String getMapSearchUrl();
    String getPhpUiQuaternaryUrl();
    String getPhpUiQuinaryUrl();
}
