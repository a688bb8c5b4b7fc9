/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.swancard;

/**
 * The engine's ISwanCardIoc:
 * only the members the project's code implements or calls.
 */
public interface ISwanCardIoc {
    default void prefetchCard(String text, String text2, String text3) {
    }
}
