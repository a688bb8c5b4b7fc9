package com.baidu.crm.utils.task;

/**
 * Callbacks of a TaskManager group: loading shown, every task succeeded, the first failure.
 */
public interface TaskListener {
    void onStart();

    void onSuccess();

    void onFail(Object data);
}
