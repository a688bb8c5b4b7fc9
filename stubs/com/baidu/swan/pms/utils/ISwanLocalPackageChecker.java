package com.baidu.swan.pms.utils;

/**
 * Stand-in for the mini-program engine's ISwanLocalPackageChecker (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanLocalPackageChecker {
    default boolean isPackageExist(String p0, int p1) { return false; }
}
