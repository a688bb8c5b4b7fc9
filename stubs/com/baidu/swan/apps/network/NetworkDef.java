/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import okhttp3.MediaType;

/**
 * Network constants of the engine.
 */
public final class NetworkDef {
    private NetworkDef() {
    }

    /**
     * Content types of request bodies.
     */
    public static final class ContentType {
        public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        public static final MediaType FORM_ENCODED = MediaType.parse("application/x-www-form-urlencoded");

        private ContentType() {
        }
    }
}
