/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

public class TmpBufPool {
    public static byte[] obtainBytes(int value) {
        return null;
    }

    public static void recycle(byte[] bytes) {
    }
}
