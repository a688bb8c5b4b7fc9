/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate;

public interface DelegateListener {
    void onDelegateCallBack(DelegateResult result);
}
