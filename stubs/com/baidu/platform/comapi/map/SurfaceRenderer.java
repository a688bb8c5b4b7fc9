/*
 * Stand-in for the map SDK's surface renderer interface (map engine: nothing is drawn).
 */
package com.baidu.platform.comapi.map;

public interface SurfaceRenderer {
}
