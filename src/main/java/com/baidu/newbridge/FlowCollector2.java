/*
 * Declares one generic method that takes a select target and a two-argument block.
 */
package com.baidu.newbridge;

public interface FlowCollector2<Q> {
    <R> void collectWith(SelectTarget<? super R> target, BiCallable<? super Q, ? super Continuation2<? super R>, ? extends Object> block);
}
