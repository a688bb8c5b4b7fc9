package com.baidu.swan.apps.scheme;

/**
 * Stand-in for the mini-program engine's UnitedSchemeSwanAppDispatcher (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class UnitedSchemeSwanAppDispatcher {

}
