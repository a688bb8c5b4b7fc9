/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.interfaces;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * The mini-game debugging console.
 */
public interface ISwanGameConsole {
    /**
     * Loads the console's resources; the callback hears whether that worked.
     */
    void loadConsoleResource(TypedCallback<Boolean> callback);

    void showLoadFailedDialog(Context context, DialogInterface.OnClickListener listener);
}
