/*
 * Adds a copy method returning the same type, and a lookup from a coroutine context element to a
 * CoroutineContext.
 */
package com.baidu.newbridge;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineElement2<S> extends ContextProvider<S> {
    CoroutineElement2<S> copy();

    CoroutineContext getElement(CoroutineContext.Element element);
}
