/*
 * Answers an inner skip dispatch through its callback, which must not be null. Only a null context
 * produces an error code, and every other argument is ignored.
 */
package com.baidu.newbridge.application.swan;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.IInnerSkipDispatcher;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public class InnerSkipDispatcherImpl implements IInnerSkipDispatcher {

    @Override
    public void dispatch(Context context, String from, String ext, String appInfo, String token, String params, TypedCallback<ErrCode> callback) {
        if (context == null) {
            callback.onCallback(new ErrCode().detail("Context exception"));
            return;
        }

        // Passing a null ErrCode is the success result here.
        callback.onCallback(null);
    }
}
