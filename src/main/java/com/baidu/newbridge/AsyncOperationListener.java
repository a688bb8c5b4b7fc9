/*
 * Declares one callback that receives a greenDAO AsyncOperation object.
 */
package com.baidu.newbridge;

import org.greenrobot.greendao.async.AsyncOperation;

public interface AsyncOperationListener {
    public void onOperationCompleted(AsyncOperation operation);
}
