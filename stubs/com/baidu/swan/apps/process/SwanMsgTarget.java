/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process;

/**
 * Stand-in for the mini-program engine's message targets between processes (no mini-program
 * process runs here): the host's service side.
 */
public enum SwanMsgTarget {
    SERVICE
}
