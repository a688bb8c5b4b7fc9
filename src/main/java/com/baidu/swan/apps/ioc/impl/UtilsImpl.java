/*
 * Forwards the utility interface to host services: delayed tasks on a named serial executor, typed
 * A/B-test switches read from the Swan runtime, and file logging through SwanAppLog.
 */
package com.baidu.swan.apps.ioc.impl;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.utils.IUtils;

import java.util.concurrent.TimeUnit;

@Service
@Singleton
public class UtilsImpl implements IUtils {

    @Override
    public void delayPostOnSerial(
            @NonNull Runnable r,
            @NonNull String serialName,
            long delay,
            @NonNull TimeUnit timeUnit) {
        // The executor takes milliseconds, so the delay is converted first; for example, delay 2
        // with TimeUnit.SECONDS becomes 2000.
        ExecutorUtilsExt.delayPostOnSerial(r, serialName, timeUnit.toMillis(delay));
    }

    @Override
    public boolean getBooleanSwitch(String name, boolean defaultValue) {
        // The type of defaultValue selects the getSwitch overload here and in the int and long
        // variants below.
        return SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(name, defaultValue);
    }

    @Override
    public int getIntSwitch(String name, int defaultValue) {
        return SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(name, defaultValue);
    }

    @Override
    public long getLongSwitch(String name, long defaultValue) {
        return SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(name, defaultValue);
    }

    @Override
    public void logToFile(String tag, String content) {
        SwanAppLog.logToFile(tag, content);
    }

    @Override
    public void logToFile(String tag, String content, Throwable tr) {
        // This overload also passes the throwable along with the tag and content.
        SwanAppLog.logToFile(tag, content, tr);
    }
}
