/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch;

/**
 * A request to prefetch an app's data ahead of its launch.
 */
public class PrefetchEvent {
    public String appId;
    public String state;
    public String schema;
    public String scene;

    /**
     * Builds a PrefetchEvent.
     */
    public static class Builder {
        private final PrefetchEvent mEvent = new PrefetchEvent();

        public Builder appId(String appId) {
            mEvent.appId = appId;
            return this;
        }

        public Builder state(String state) {
            mEvent.state = state;
            return this;
        }

        public Builder schema(String schema) {
            mEvent.schema = schema;
            return this;
        }

        public Builder scene(String scene) {
            mEvent.scene = scene;
            return this;
        }

        public PrefetchEvent build() {
            return mEvent;
        }
    }

    public String appPath;

    public String pageUrl;
}
