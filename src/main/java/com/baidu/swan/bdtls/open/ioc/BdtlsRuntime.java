/*
 * Provides a static entry point to the bdtls context, returning whatever IBdtlsContext
 * BdtlsContextImpl_Factory.get() supplies, plus a fixed-off debug flag.
 */
package com.baidu.swan.bdtls.open.ioc;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.bdtls.impl.ioc.BdtlsContextImpl_Factory;

@Autowired
public class BdtlsRuntime {
    public static final boolean DEBUG = false;

    @Inject(force = false)
    public static IBdtlsContext getBdtlsContext() {
        return BdtlsContextImpl_Factory.get();
    }
}
