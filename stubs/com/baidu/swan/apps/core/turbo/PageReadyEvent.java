/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.turbo;

public class PageReadyEvent {
    public Object pagePath;

    public Object routeId;

    public static Object createPageReadyMessage(PageReadyEvent pageReadyEvent) {
        return null;
    }
}
