/*
 * Abstract queue base that only passes its int argument up to ConsumerIndexQueue2.
 */
package com.baidu.newbridge;

public abstract class BoundedBase<E> extends ConsumerIndexQueue2<E> {
    public BoundedBase(int i) {
        super(i);
    }
}
