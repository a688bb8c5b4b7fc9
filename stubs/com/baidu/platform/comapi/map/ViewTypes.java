/*
 * Stand-in for the map SDK's map view types.
 */
package com.baidu.platform.comapi.map;

public class ViewTypes {
    public enum ViewType {
        SURFACE,
        TEXTURE
    }
}
