/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.sailor;

public class SwanSailorInstallListener {
    public void onSuccess() {
    }
}
