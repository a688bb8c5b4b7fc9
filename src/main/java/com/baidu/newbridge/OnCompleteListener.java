/*
 * Single-method callback handed a bolts Task; ExecutorCompleteListener implements it.
 */
package com.baidu.newbridge;

import bolts.Task;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
