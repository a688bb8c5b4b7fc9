/*
 * Stand-in for the mini-program (swan) engine's sign-in activity base (sign-in is a plain
 * stand-in).
 */
package com.baidu.swan.bdprivate.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the engine's sign-in activities.
 */
public class BaseActivity extends FragmentActivity {
}
