/*
 * Base collection whose size() cannot be overridden and always returns what the subclass computes
 * in computeSize().
 */
package com.baidu.newbridge;

import java.util.AbstractCollection;

public abstract class BaseCollection<E> extends AbstractCollection<E> implements CollectionMarker {
    public BaseCollection() {
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();
}
