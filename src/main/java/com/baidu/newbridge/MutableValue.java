/*
 * Combines FlowSource and BufferedChannel and adds a setter for the value.
 */
package com.baidu.newbridge;

public interface MutableValue<T> extends FlowSource<T>, BufferedChannel<T> {
    void setValue(T value);
}
