/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apt.common.api.annotations;

public @interface ProcessCall {
}
