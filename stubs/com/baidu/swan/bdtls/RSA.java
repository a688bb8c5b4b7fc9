/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls;

public class RSA {
    public static byte[] decrypt(byte[] bytes) {
        return null;
    }

    public static byte[] encrypt(byte[] bytes) {
        return null;
    }
}
