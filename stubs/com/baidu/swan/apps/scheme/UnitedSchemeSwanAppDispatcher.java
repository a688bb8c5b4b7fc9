package com.baidu.swan.apps.scheme;

/**
 * Stand-in for the mini-program engine's UnitedSchemeSwanAppDispatcher: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class UnitedSchemeSwanAppDispatcher {

}
