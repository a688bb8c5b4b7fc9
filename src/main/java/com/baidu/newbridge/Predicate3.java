/*
 * Single-method test that answers true or false for one value of type T.
 */
package com.baidu.newbridge;

public interface Predicate3<T> {
    boolean apply(T t);
}
