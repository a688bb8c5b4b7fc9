/*
 * Implements ActivityResultConsumer around a stored TypedCallback. consume forwards the
 * dispatcher, the result code and the Intent, together with the callback, to the static
 * SystemFileChooseHelper.a and returns its boolean, unless the Interceptable in $ic returns
 * non-null for the call.
 */
package com.baidu.newbridge;

import android.content.Intent;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultConsumer;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.swan.apps.media.chooser.helper.SystemFileChooseHelper;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FileChooseResultConsumer implements ActivityResultConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TypedCallback callback;

    public FileChooseResultConsumer(TypedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean consume(ActivityResultDispatcher activityResultDispatcher, int i, Intent intent) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        // The int argument is passed on unchanged with the dispatcher and the intent. The callback
        // stays the one given to the constructor for every result.
        return (interceptable == null || (invokeLIL = interceptable.invokeLIL(1048576, this, activityResultDispatcher, i, intent)) == null) ? SystemFileChooseHelper.a(this.callback, activityResultDispatcher, i, intent) : invokeLIL.booleanValue;
    }
}
