/*
 * Receives hover callback messages through a messenger delegation whose handler does nothing with
 * any Bundle.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;

/**
 * 二方库接受Hover回调
 */
public class SwanMusicHoverClientDelegation extends SwanAppMessengerDelegation {

    @Override
    public void execCall(@NonNull Bundle params) {
    }
}
