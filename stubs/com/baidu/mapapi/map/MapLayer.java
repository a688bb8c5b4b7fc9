/*
 * Stand-in for the map SDK's map layers.
 */
package com.baidu.mapapi.map;

public enum MapLayer {
    MAP_LAYER_LOCATION,
    MAP_LAYER_OVERLAY,
    BM_LAYER_OVERLAY,
    MAP_LAYER_HEATMAP,
    MAP_LAYER_HEXAGONMAP,
    MAP_LAYER_TRACE_OVERLAY
}
