/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

public class GeolocationPermissions {
    /**
     * Told whether an origin may use the location.
     */
    public interface Callback {
        void invoke(String origin, boolean allow, boolean retain);
    }
}
