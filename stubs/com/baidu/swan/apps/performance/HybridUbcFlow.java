/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance;

/**
 * The engine's launch performance flow, handed to listeners when the first screen is drawn.
 * Nothing is measured here.
 */
public class HybridUbcFlow {
}
