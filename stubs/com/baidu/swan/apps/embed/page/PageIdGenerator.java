/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.page;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each embedded page an id of its own.
 */
public final class PageIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private PageIdGenerator() {
    }

    public static int next() {
        return NEXT.incrementAndGet();
    }
}
