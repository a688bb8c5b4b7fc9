/*
 * Stand-in for the mini-program (swan) engine's toast placement.
 */
package com.baidu.swan.apps.toast;

/**
 * Where a toast shows on the screen.
 */
public enum ToastLocation {
    MIDDLE,
    BOTTOM
}
