/*
 * Abstract generic base over ConcurrentProducerQueue that declares no members of its own.
 */
package com.baidu.newbridge;

public abstract class BaseDataSource<E> extends ConcurrentProducerQueue<E> {
}
