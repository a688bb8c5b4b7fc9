/*
 * A shared flow that also collects, adding offer, an observable size and reset.
 */
package com.baidu.newbridge;

public interface BufferedChannel<T> extends SharedFlowSource<T>, FlowCollector<T> {
    boolean offer(T t);

    FlowSource<Integer> sizeState();

    void reset();
}
