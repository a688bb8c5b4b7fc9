package com.baidu.newbridge;

/**
 * Supplies a value.
 */
public interface Supplier<T> {

    /**
     * Returns the value.
     *
     * @return T
     */
    T get();
}
