/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.launch.model.property.Properties;

/**
 * An event inside the engine.
 */
public class SwanEvent {
    /**
     * An event with a name and string data.
     */
    public static class Impl extends Properties<SwanEvent.Impl> {
        final String id;

        public Impl(String id) {
            this.id = id;
        }

        @Override
        public SwanEvent.Impl self() {
            return this;
        }
    }
}
