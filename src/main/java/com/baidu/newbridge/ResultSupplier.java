package com.baidu.newbridge;

/**
 * A ResultMarker whose result is produced by calling invoke.
 */
public interface ResultSupplier<R> extends ResultMarker<R> {

    /**
     * 执行方法并返回执行结果
     */
    R invoke();
}
