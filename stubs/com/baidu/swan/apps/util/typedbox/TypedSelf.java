/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util.typedbox;

/**
 * A type that knows its own concrete type, so chained setters return it.
 */
public interface TypedSelf<T> {
    T self();
}
