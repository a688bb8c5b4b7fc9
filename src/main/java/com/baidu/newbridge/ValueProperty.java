/*
 * Readable property that also exposes a Setter, typed both as a property accessor and as a
 * one-argument function returning KotlinUnit.
 */
package com.baidu.newbridge;

public interface ValueProperty<V> extends ReadableProperty<V>, MutablePropertyMarker {

    interface Setter<V> extends PropertyAccessor<V>, Function1<V, KotlinUnit> {
    }

    Setter<V> getSetter();
}
