/*
 * A result callback that carries a plugin load's tag, counter, request code, completion Runnable
 * and reporter, all set once in the constructor. On onHandleResult it forwards them, with the
 * result, to SwanDynamicUtil.handlePluginResult, unless the static interceptor returns a non-null
 * result.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.core.listener.IEventHandleResult;
import com.baidu.swan.apps.plugin.dynamic.SwanDynamicUtil;
import com.baidu.swan.apps.plugin.log.SwanPluginReporter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.atomic.AtomicInteger;

public final class PluginLoadCallback implements IEventHandleResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held by reference, so callbacks built with the same AtomicInteger see each other's updates.
     */
    public final AtomicInteger counter;
    public final Runnable onDone;
    public final SwanPluginReporter reporter;
    public final int requestCode;
    public final String tag;

    public PluginLoadCallback(String tag, AtomicInteger counter, int requestCode, Runnable onDone, SwanPluginReporter reporter) {
        this.tag = tag;
        this.counter = counter;
        this.requestCode = requestCode;
        this.onDone = onDone;
        this.reporter = reporter;
    }

    @Override
    public final void onHandleResult(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The result is cast to Boolean, so any other non-null type throws ClassCastException,
            // while null passes through as a null Boolean.
            SwanDynamicUtil.handlePluginResult(this.tag, this.counter, this.requestCode, this.onDone, this.reporter, (Boolean) obj);
            return;
        }
    }
}
