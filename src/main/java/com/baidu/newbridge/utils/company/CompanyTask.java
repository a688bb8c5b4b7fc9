/*
 * Keeps a task's state and relays results to a listener on the main thread through a Handler bound
 * to the main Looper. A message with what 1 calls onAllSucceeded and then onComplete. A message
 * with what 2 passes msg.obj to onSucceeded and then calls onComplete. Other codes, or a null
 * listener, do nothing.
 */
package com.baidu.newbridge.utils.company;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class CompanyTask {

    /**
     * Starts at -1. The manager treats 0 as still running and 1 as succeeded.
     */
    private int state = -1;

    private CompanyListener listener;

    private Handler handler = new Handler(Looper.getMainLooper()){

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != listener) {
                        listener.onAllSucceeded();
                        listener.onComplete();
                    }
                    break;
                case 2:
                    if (null != listener) {
                        listener.onSucceeded(msg.obj);
                        listener.onComplete();
                    }
                    break;
            }
        };
    };

    public int getState() {
        return state;
    }


}
