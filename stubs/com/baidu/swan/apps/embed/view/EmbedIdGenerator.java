/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.embed.view;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each embed view its own id.
 */
final class EmbedIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private EmbedIdGenerator() {
    }

    static String next() {
        return "embed_" + NEXT.incrementAndGet();
    }
}
