/*
 * Stand-in for the search-box event bus: posts reach the subscribers registered here.
 */
package com.baidu.searchbox.bdeventbus;

public interface Action<T> {
    void call(T event);
}
