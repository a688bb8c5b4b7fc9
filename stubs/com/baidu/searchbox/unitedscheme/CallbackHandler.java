/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme;

/**
 * Receives the answer of a scheme call under its callback name.
 */
public interface CallbackHandler {
    void handleSchemeDispatchCallback(String callback, String result);
}
