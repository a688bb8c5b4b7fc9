/*
 * Base callback for a face-id check with three outcomes: onFail, onPass and onUnPass. Each has a
 * default that does nothing while $ic is null and otherwise forwards the call to it, so a subclass
 * overrides only the outcomes it handles.
 */
package com.baidu.newbridge.utils.user;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class OnCheckFaceIdListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is handed to the hook only when it is set and flags bit 1; otherwise the object
     * is built with no extra work.
     */
    public OnCheckFaceIdListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public void onFail() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048576, this);
    }

    public void onPass() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048577, this);
    }

    public void onUnPass() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048578, this);
    }
}
