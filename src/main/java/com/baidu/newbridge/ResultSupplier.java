package com.baidu.newbridge;

import kotlin.Function;

/**
 * A Function whose result is produced by calling invoke.
 */
public interface ResultSupplier<R> extends Function<R> {

    /**
     * 执行方法并返回执行结果
     */
    R invoke();
}
