/*
 * Builds hash codes from several objects with the 31-multiplier scheme, treating null as 0 so
 * equal fields give equal hashes.
 */
package com.baidu.newbridge;

public class HashUtils {

    public static int hashPair(Object v1, Object v2) {
        // Gives the same value as java.util.Objects.hash(v1, v2).
        return combinePair(v1 == null ? 0 : v1.hashCode(), v2 == null ? 0 : v2.hashCode());
    }

    public static int hashSix(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        return combineSix(
                v1 == null ? 0 : v1.hashCode(),
                v2 == null ? 0 : v2.hashCode(),
                v3 == null ? 0 : v3.hashCode(),
                v4 == null ? 0 : v4.hashCode(),
                v5 == null ? 0 : v5.hashCode(),
                v6 == null ? 0 : v6.hashCode()
        );
    }

    public static int combinePair(int h1, int h2) {
        // Example: h1=1, h2=2 gives 31*(31+1)+2 = 994; int overflow wraps silently.
        return 31 * (31 + h1) + h2;
    }

    public static int combineSix(int h1, int h2, int h3, int h4, int h5, int h6) {
        // Same nesting extended to six values; the leading 31 seed keeps an all-zero input from
        // hashing to 0.
        return 31 * (31 * (31 * (31 * (31 * (31 + h1) + h2) + h3) + h4) + h5) + h6;
    }

}
