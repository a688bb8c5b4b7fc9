/*
 * Declares a fetch that takes a Continuation2 and returns Object.
 */
package com.baidu.newbridge;

public interface SuspendableDataProvider<T> extends DataSource3 {
    Object fetch(Continuation2<? super T> continuation2);
}
