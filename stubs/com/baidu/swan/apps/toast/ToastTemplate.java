/*
 * Stand-in for the mini-program (swan) engine's toast templates.
 */
package com.baidu.swan.apps.toast;

/**
 * The look of a toast; T2 is a text with a clickable right-hand text.
 */
public enum ToastTemplate {
    T1,
    T2,
    T4
}
