/*
 * Adapts a CallbackManager.Callback to Runnable: run calls the stored callback's invoke, so the
 * callback can be passed to code that expects a Runnable.
 */
package com.baidu.newbridge;

public class CallbackRunner implements Runnable {
    public CallbackManager.Callback callback;

    public CallbackRunner(CallbackManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.invoke();
    }
}
