package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * Stand-in for the mini-program engine's AbsSwanAppTeenMode (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface AbsSwanAppTeenMode {
    default void actionTeenModeChange(int type) { }

    default boolean isTeenMode() { return false; }

    default String getPrivacyMode() { return null; }

    default void subscribeTeenModeChangeEvent() { }

    default void unsubscribeTeenModeChangedEvent() { }

    default Object showOnlyBrowsePrivacyDialog( Activity activity, String msg,                                                TypedCallback<Boolean> callback) { return null; }

    default void hideOnlyBrowsePrivacyDialog( Activity activity, Object viewModel) { }
}
