/*
 * Stand-in for the mini-program (swan) engine's encrypted-transport (bdtls) SDK response wrapper; bdtls
 * is off here (PMSConstants), so nothing is decrypted: passes every event on to the package manager's
 * callback unchanged, as the plain wrapper does.
 */
package com.baidu.swan.bdtls.impl.open;

import com.baidu.swan.pms.network.PmsHttp;
import com.baidu.swan.pms.network.PmsResponseCallbackWrapper;

public class BdtlsResponseCallbackWrapper extends PmsResponseCallbackWrapper {

    public BdtlsResponseCallbackWrapper(PmsHttp.PmsHttpCallback callback) {
        super(callback);
    }
}
