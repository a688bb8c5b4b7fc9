package com.baidu.swan.apps.process.delegate.delegation;

/**
 * Stand-in for the mini-program engine's SwanAppMessengerDelegation: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppMessengerDelegation {

}
