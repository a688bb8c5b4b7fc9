/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util.typedbox;

/**
 * Maps one value to another.
 */
public interface TypedMapping<I, O> {
    O map(I input);
}
