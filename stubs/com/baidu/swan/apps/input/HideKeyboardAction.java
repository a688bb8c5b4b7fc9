/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.input;

public class HideKeyboardAction {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private java.lang.ref.WeakReference<Object> mKeyboardPopupWindow;

        /**
         * Keeps the keyboard pop-up in front, so the hide action can find it.
         */
        public void cacheCurrentKeyboardPopupWindow(Object popupWindow) {
            mKeyboardPopupWindow = new java.lang.ref.WeakReference<>(popupWindow);
        }
    }
}
