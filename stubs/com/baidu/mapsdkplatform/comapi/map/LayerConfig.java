/*
 * Stand-in for the map SDK's base of layer configurations.
 */
package com.baidu.mapsdkplatform.comapi.map;

public class LayerConfig {
    public int id;
    public String name;
    public int size;
    public int zoomLevel;
}
