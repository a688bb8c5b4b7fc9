/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme;

/**
 * Dispatches scheme calls to their actions.
 */
public abstract class UnitedSchemeBaseDispatcher {
}
