/*
 * Tab check listener whose isInterrupt forwards the tag and result listener to
 * RegisteredActivity.checkLoginAndProceed and returns its answer. The static $ic hook may return a
 * result first, which is then used instead.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.OnBATabCheckListener;
import com.baidu.barouter.adapter.OnCheckResultListener;
import com.baidu.newbridge.company.service.registered.ui.RegisteredActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RegisteredTabChecker implements OnBATabCheckListener {

    public static Interceptable $ic;

    /**
     * The class has no instance state of its own, so one shared instance can serve every
     * registration.
     */
    public static final RegisteredTabChecker INSTANCE = new RegisteredTabChecker();
    public transient FieldHolder $fh;

    @Override
    public final boolean isInterrupt(String tag, OnCheckResultListener onCheckResultListener) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, tag, onCheckResultListener)) != null) {
            return invokeLL.booleanValue;
        }
        return RegisteredActivity.checkLoginAndProceed(tag, onCheckResultListener);
    }
}
