/*
 * Stand-in for the mini-program (swan) engine's copy of the support library's FragmentActivity:
 * the AndroidX fragment activity here.
 */
package com.baidu.swan.support.v4.app;

/**
 * The engine's fragment activity base.
 */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
