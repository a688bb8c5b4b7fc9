/*
 * Callbacks through which a step reports next, break, failure or last outcomes.
 */
package com.baidu.crm.library;

/**
 * 用来监听当前流程是否结束，或者中断直接跳到下一个流程
 */

public interface OnNextProcedureListener {

    void onNext(Object data);

    void onBreak(Object data);

    void onFailure(Object data);

    void onLast(Object data);
}
