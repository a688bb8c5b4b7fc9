/*
 * Stand-in for the mini-program (swan) engine's copy of the support library's Fragment: the
 * AndroidX fragment here.
 */
package com.baidu.swan.support.v4.app;

/**
 * The engine's fragment base.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
