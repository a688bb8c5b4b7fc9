/*
 * Callback that takes two arguments and returns a result of type R.
 */
package com.baidu.newbridge;

public interface Function2<T1, T2, R> {
    R invoke(T1 t1, T2 t2);
}
