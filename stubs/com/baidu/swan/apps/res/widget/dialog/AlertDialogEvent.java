/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.dialog;

public class AlertDialogEvent {
    public AlertDialogEvent(String text) {
    }
}
