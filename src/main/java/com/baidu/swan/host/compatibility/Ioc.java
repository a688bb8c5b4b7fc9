/*
 * Supplies the compatibility implementation; as shown, impl returns the shared Default instance,
 * which always reports the map as available.
 */
package com.baidu.swan.host.compatibility;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class Ioc {
    @Inject(force = false)
    public static ISwanHostCompatibility impl() {
        return ISwanHostCompatibility.Default.INSTANCE;
    }
}
