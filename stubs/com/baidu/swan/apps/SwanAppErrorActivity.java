/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

/**
 * The activity that shows a mini-program's error page; no mini-program runs here.
 */
public class SwanAppErrorActivity extends SwanAppBaseActivity {
}
