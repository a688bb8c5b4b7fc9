/*
 * Builds a new CryptoImpl on each get call for ISwanCrypto.Ioc's holder.
 */
package com.baidu.swan.crypto.core;

import com.baidu.swan.crypto.impl.CryptoImpl;

public class ISwanCrypto_ISwanCrypto$Ioc_Provider implements com.baidu.pyramid.annotation.Provider {
    @Override
    public Object get() {
        return new CryptoImpl();
    }
}
