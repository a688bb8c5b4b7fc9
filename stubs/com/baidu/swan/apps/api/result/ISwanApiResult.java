/*
 * Stand-in for the mini-program (swan) engine's API result type.
 */
package com.baidu.swan.apps.api.result;

/**
 * A result an API hands back to JavaScript.
 */
public interface ISwanApiResult {
    String toJsonString();
}
