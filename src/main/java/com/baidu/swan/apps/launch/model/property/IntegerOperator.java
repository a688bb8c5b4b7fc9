/*
 * Reads and writes a boxed Integer in a Bundle by key, returning defaultValue when the key is
 * absent; null arguments are unboxed and throw NullPointerException.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Bundle;
import android.util.Log;

import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.SwanAppBusinessUbc;

import java.util.ConcurrentModificationException;

public class IntegerOperator extends Operator<Integer> {

    public IntegerOperator(Integer defaultValue) {
        super(defaultValue);
    }

    @Override
    public Integer getFromBucket(Bundle bundle, String key, Integer defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    @Override
    public void putToBucket(Bundle bundle, String key, Integer value) {
        try {
            bundle.putInt(key, value);
        } catch (ConcurrentModificationException e) {
            // A ConcurrentModificationException raised by the Bundle is caught and reported rather
            // than rethrown, so that write is lost; the report carries the current app key, or the
            // text "null appKey" when no app exists, plus the key and the stack trace.
            new SwanAppBusinessUbc.Builder(10011).buildAppId(
                    SwanApp.get() == null ? "null appKey" : SwanApp.get().getAppKey()
            ).buildSource(key).buildInfo(Log.getStackTraceString(e)).report();
        }
    }
}
