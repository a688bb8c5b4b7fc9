/*
 * Continuation given to the check listener; it performs the tab switch that was held back.
 */
package com.baidu.barouter.adapter;

public interface OnCheckResultListener {

    /**
     * 如果执行，表示继续执行
     */
    void doNext();
}
