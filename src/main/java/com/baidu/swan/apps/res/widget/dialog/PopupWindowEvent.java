/*
 * An event object that holds one action string, with shared instances for "show" and "hide".
 */
package com.baidu.swan.apps.res.widget.dialog;

public class PopupWindowEvent {

    /**
     * ACTION_SHOW is declared further down, yet this works: a static final String set from a
     * literal is a compile-time constant, so its value is used directly here.
     */
    public static final PopupWindowEvent POPUP_WINDOW_SHOW_EVENT = new PopupWindowEvent(PopupWindowEvent.ACTION_SHOW);

    public static final String ACTION_SHOW = "show";

    public static final PopupWindowEvent POPUP_WINDOW_HIDE_EVENT = new PopupWindowEvent(PopupWindowEvent.ACTION_HIDE);

    public static final String ACTION_HIDE = "hide";

    public String action;

    public PopupWindowEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }


}
