/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * The engine's AbsSwanAppTeenMode:
 * only the members the project's code implements or calls.
 */
public interface AbsSwanAppTeenMode {
    void actionTeenModeChange(int type);

    boolean isTeenMode();

    String getPrivacyMode();

    void subscribeTeenModeChangeEvent();

    void unsubscribeTeenModeChangedEvent();

    Object showOnlyBrowsePrivacyDialog(Activity activity, String msg,
            TypedCallback<Boolean> callback);

    void hideOnlyBrowsePrivacyDialog(Activity activity, Object viewModel);
}
