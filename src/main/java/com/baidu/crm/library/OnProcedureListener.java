/*
 * Whole-flow callbacks with empty defaults, so a subclass overrides only the events it needs.
 */
package com.baidu.crm.library;

/**
 * 流程任务监听回调
 */
public abstract class OnProcedureListener {
    public OnProcedureListener() {
    }

    public void onStart() {
    }

    public void onSuccess(Object data) {
    }

    public void onFailure(Object data) {
    }

    public void onFinish(Object data) {
    }
}
