/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.api;

public class BindPhoneNumberCallback {
}
