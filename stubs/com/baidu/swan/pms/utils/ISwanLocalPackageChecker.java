package com.baidu.swan.pms.utils;

/**
 * Stand-in for the mini-program engine's ISwanLocalPackageChecker: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface ISwanLocalPackageChecker {

}
