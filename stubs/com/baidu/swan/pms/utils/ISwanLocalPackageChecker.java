/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.utils;

/**
 * The engine's ISwanLocalPackageChecker:
 * only the members the project's code implements or calls.
 */
public interface ISwanLocalPackageChecker {
    boolean isPackageExist(String bundleId, int category);
}
