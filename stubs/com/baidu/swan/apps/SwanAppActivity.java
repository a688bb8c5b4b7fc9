/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

/**
 * The activity that shows a running mini-program.
 */
public class SwanAppActivity extends SwanAppBaseActivity {
}
