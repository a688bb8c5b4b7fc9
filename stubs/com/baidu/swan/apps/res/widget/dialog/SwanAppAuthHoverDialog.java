/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.dialog;

/**
 * Stand-in for the mini-program engine's floating permission dialog (nothing is shown here).
 */
public class SwanAppAuthHoverDialog {

    /**
     * Told the outcome of the permission request.
     */
    public interface AuthHoverListener {
        void onResult(boolean isGrant, int result);
    }
}
