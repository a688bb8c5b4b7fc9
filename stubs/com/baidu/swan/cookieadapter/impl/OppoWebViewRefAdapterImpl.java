package com.baidu.swan.cookieadapter.impl;

/**
 * Stand-in for the mini-program engine's OppoWebViewRefAdapterImpl: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class OppoWebViewRefAdapterImpl {

}
