/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.favordata.callback;

public interface CancelFavorItemCallback {
    void onCancelFavorFail(boolean flag);

    void onCancelFavorSuccess();

    void onNetworkDisconnected();
}
