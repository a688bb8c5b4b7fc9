/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.IInnerSkipChecker;

/**
 * The engine's DefaultInnerSkipChecker:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultInnerSkipChecker implements IInnerSkipChecker {
}
