/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameConsole;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * No mini-game runs, so there are no console resources to load: loading fails.
 */
public class DefaultSwanGameConsole implements ISwanGameConsole {
    @Override
    public void loadConsoleResource(TypedCallback<Boolean> callback) {
        callback.onCallback(false);
    }

    @Override
    public void showLoadFailedDialog(Context context, DialogInterface.OnClickListener listener) {
    }
}
