/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme;

/**
 * The engine's UnitedSchemeSwanAppDispatcher:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class UnitedSchemeSwanAppDispatcher {
}
