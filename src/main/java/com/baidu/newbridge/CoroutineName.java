/*
 * A coroutine context element that carries a name, compared and hashed by that name alone, with
 * one shared Key2 instance as its context key.
 */
package com.baidu.newbridge;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineName extends AbstractContextElement {
    public String name;

    protected CoroutineName() {
        super(null);
    }

    /**
     * 返回协程名称
     */
    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // A null name prints as CoroutineName(null).
        return "CoroutineName(" + this.name + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoroutineName)) {
            return false;
        }

        // Intrinsics.areEqual is null-safe, so two instances whose names are both null compare
        // equal.
        return Intrinsics.areEqual(this.name, ((CoroutineName) other).name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which keeps hashCode consistent with equals treating two null
        // names as equal.
        return this.name == null ? 0 : this.name.hashCode();
    }

    /**
     * 协程上下文的关键元素。
     */
    public static final class Key2 implements CoroutineContext.Key<CoroutineName> {
        public Key2() {
        }
    }

    /**
     * 表示协程名称的关键元素
     */
    public static final CoroutineName.Key2 key = new CoroutineName.Key2();
}
