package com.baidu.swan.utils;

/**
 * Stand-in for the mini-program engine's DeviceInfoUtils: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class DeviceInfoUtils {

}
