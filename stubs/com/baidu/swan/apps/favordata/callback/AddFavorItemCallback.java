/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.favordata.callback;

public interface AddFavorItemCallback {
    void onAddFavorFail(boolean flag);

    void onAddFavorSuccess();

    void onNetworkDisconnected();
}
