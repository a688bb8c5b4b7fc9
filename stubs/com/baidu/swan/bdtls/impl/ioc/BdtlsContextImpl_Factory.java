/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.impl.ioc;

import com.baidu.swan.bdtls.open.ioc.IBdtlsContext;

public class BdtlsContextImpl_Factory {
    public static IBdtlsContext get() {
        return null;
    }
}
