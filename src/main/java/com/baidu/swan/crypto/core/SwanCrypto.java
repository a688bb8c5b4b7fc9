/*
 * Eagerly created singleton that forwards every ISwanCrypto call to the Ioc-provided
 * implementation.
 */
package com.baidu.swan.crypto.core;

public final class SwanCrypto extends ISwanCrypto.IocDelegating{
    public static final SwanCrypto INSTANCE = new SwanCrypto();

    private SwanCrypto() {
        super(new ISwanCrypto.Ioc());
    }
}
