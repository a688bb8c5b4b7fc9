/*
 * Abstract list base whose constructor only forwards a capacity to BaseList.
 */
package com.baidu.newbridge;

abstract public class BoundedList<E> extends BaseList<E> {

    public BoundedList(int capacity) {
        super(capacity);
    }
}
