/*
 * Base for a request task that carries a package name and a message entity; subclasses implement
 * handleResult, and dispatchError passes an exception and result to it once callback has been set.
 */
package com.baidu.newbridge;

import com.hihonor.push.framework.aidl.IMessageEntity;
import com.hihonor.push.framework.aidl.entity.RequestHeader;
import com.hihonor.push.sdk.common.data.ApiException;

public abstract class ApiCallTask<TResult> {
    public ResultHolder<TResult> callback;
    public RequestHeader header;
    public String packageName;
    public IMessageEntity request;
    public SenderHelper tracker;

    public abstract void handleResult(ApiException exception, Object result);

    public ApiCallTask(String pkg, IMessageEntity iMessageEntity) {
        this.packageName = pkg;
        this.request = iMessageEntity;
        // tracker is looked up from SenderHelper with the same package name stored above.
        this.tracker = SenderHelper.from(pkg);
    }

    // Only forwards the result while a callback is attached
    public final void dispatchError(ApiException exception, Object result) {
        if (this.callback != null) {
            handleResult(exception, result);
        }
    }
}
