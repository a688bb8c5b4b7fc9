/*
 * Pairs a load that takes a continuation and returns an Object with release.
 */
package com.baidu.newbridge;

public interface Releasable {
    Object load(Continuation2<? super KotlinUnit> continuation);

    void release();
}
