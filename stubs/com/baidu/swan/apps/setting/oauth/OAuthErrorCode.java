/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

/**
 * Marks the engine's authorization results, which carry its error codes.
 */
public interface OAuthErrorCode {
}
