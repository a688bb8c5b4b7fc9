/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

/**
 * The state of an authorization task.
 */
public enum TaskState {
    INIT,
    FINISHED
}
