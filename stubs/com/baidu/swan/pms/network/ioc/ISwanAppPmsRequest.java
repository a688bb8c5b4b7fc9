/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.ioc;

/**
 * The engine's ISwanAppPmsRequest:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPmsRequest {
}
