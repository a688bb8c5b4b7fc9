/*
 * Stand-in for the mini-program (swan) engine's check that refuses API calls from preload or
 * prefetch containers (plain stand-in: there are no such containers here).
 */
package com.baidu.swan.apps.core.master.isolation;

import com.baidu.swan.apps.core.container.JSContainer;

/**
 * Decides whether an API call from a container is refused.
 */
public final class MasterIsolationHelper {

    private MasterIsolationHelper() {
    }

    /**
     * Whether the call named {@code apiName} from {@code container} is refused; never here.
     */
    public static boolean intercept(JSContainer container, String apiName) {
        return false;
    }
}
