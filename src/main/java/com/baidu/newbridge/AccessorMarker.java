package com.baidu.newbridge;

/**
 * Marker type of the synthetic accessor constructors that let an outer class call a nested
 * class's private constructor (e.g. ScanCameraConfig.PermissionIntercept). Callers pass null;
 * it carries no state.
 */
public final class AccessorMarker {
    private AccessorMarker() {
    }
}
