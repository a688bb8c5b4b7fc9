/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.history;

public class GetSwanHistoryAction {
    public static final String SWAN_GAME_SCHEME_TEMPLET = "swan_game_scheme_templet";

    public static final String SCHEME_CONSTANT_START = "scheme_constant_start";
}
