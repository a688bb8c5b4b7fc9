/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls;

public class DH {
    public static byte[] getDHSecretKey(int value, int value2, int value3) {
        return null;
    }

    public static boolean createAdvancedSecretKey(int value, byte[] bytes) {
        return false;
    }

    public static int getDHGroupId() {
        return 0;
    }

    public static int getDHSecret() {
        return 0;
    }

    public static int getDHPublicKey(int value, int value2) {
        return 0;
    }

    public static byte[] getDHPublicKey() {
        return null;
    }

    public static byte[] getCurrentDHGroupId() {
        return null;
    }
}
