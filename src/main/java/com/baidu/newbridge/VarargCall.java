/*
 * Single-method callback taking any number of arguments and returning R.
 */
package com.baidu.newbridge;

public interface VarargCall<R> {
    R call(Object... args);
}
