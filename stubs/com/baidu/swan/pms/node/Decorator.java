/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node;

public class Decorator<T> {
    public void decorate(T t) {
    }
}
