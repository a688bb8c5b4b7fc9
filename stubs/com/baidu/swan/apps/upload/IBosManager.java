/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.upload;

/**
 * The engine's IBosManager:
 * only the members the project's code implements or calls.
 */
public interface IBosManager {
}
