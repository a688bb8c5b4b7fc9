/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.route;

public class TryPreloadMessengerDelegation {
}
