/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import android.os.Bundle;

/**
 * An event inside the engine.
 */
public class SwanEvent {
    /**
     * An event with a name and string data.
     */
    public static class Impl {
        final String id;
        private final Bundle data = new Bundle();

        public Impl(String id) {
            this.id = id;
        }

        public String getString(String key) {
            return data.getString(key);
        }

        public Bundle toBundle() {
            return new Bundle(data);
        }
    }
}
