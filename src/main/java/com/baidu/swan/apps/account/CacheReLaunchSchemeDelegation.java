/*
 * Takes a relaunch scheme sent from another process in a message bundle and passes it to
 * SwanAppAccount for caching.
 */
package com.baidu.swan.apps.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;

public class CacheReLaunchSchemeDelegation extends SwanAppMessengerDelegation {

    public static final String KEY_SCHEME = "key_scheme";

    @Override
    public void execCall(@NonNull Bundle arg) {
        // A missing key yields null, which is passed on unchanged.
        String scheme = arg.getString(KEY_SCHEME);
        SwanAppAccount.cacheReLaunchScheme(scheme);
        finish();
    }
}
