/*
 * Stand-in for the mini-program (swan) engine's account manager (sign-in is a plain stand-in).
 */
package com.baidu.swan.bdprivate.account;

import com.baidu.swan.bdprivate.account.ioc.ISwanAccountAdapter;

/**
 * Hands out the host's account adapter.
 */
public class SwanAccountManager {
    /**
     * The host's account adapter; the engine's injection that supplies it is not here, so none.
     */
    public static ISwanAccountAdapter getAccountAdapter() {
        return null;
    }
}
