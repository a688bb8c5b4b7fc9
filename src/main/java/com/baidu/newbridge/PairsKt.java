/*
 * Builds a Kotlin Pair from two values, keeping their order.
 */
package com.baidu.newbridge;

import kotlin.Pair;

public final class PairsKt {
    public static final <A, B> Pair<A, B> pairOf(A a, B b) {
        return new Pair<>(a, b);
    }
}
