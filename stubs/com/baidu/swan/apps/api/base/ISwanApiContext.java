/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.base;

import com.baidu.swan.apps.core.container.JSContainer;
import android.content.Context;

/**
 * The engine's ISwanApiContext:
 * only the members the project's code implements or calls.
 */
public interface ISwanApiContext {
    /**
     * The JavaScript container the API calls come from.
     */
    JSContainer getJSContainer();

    /**
     * The context the API calls run in; none here.
     */
    default Context getContext() {
        return null;
    }
}
