/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

/**
 * The engine's IContentHelper:
 * only the members the project's code implements or calls.
 */
public interface IContentHelper {
    /**
     * The authority of the app's file provider.
     */
    String getFileProviderAuthority(Context context);
}
