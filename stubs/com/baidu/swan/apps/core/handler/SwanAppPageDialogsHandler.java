/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.handler;

public interface SwanAppPageDialogsHandler {
    public interface OnAuthDialogClickListener {
        void onAuthConfirm(String userName, String password);

        void onAuthCancel();
    }

    public interface OnSslErrorDialogClickListener {
        void onContinue();

        void onAskAgain();

        void onReject();
    }
}
