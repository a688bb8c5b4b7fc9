/*
 * Combines a readable property with a one-argument function of the receiver, exposing the
 * receiver's delegate and a getter of the same shape.
 */
package com.baidu.newbridge;

// 可按接收者取值的属性，同时可当作单参函数使用
public interface DelegatedProperty<T, V> extends ReadableProperty<V>, UnaryFunction<T, V> {

    Object getDelegate(T thisRef);

    DelegatedGetter<T, V> getGetter();

    interface DelegatedGetter<T, V> extends ReadableProperty.Getter<V>, UnaryFunction<T, V> {}

}
