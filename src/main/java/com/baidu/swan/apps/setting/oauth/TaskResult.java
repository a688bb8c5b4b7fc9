/*
 * Carries the outcome of an OAuth task: the result data, a status, and an optional exception. A
 * new result starts in INIT; setOk moves it to FINISHED and clears any error, while setError
 * records an exception without touching the status. isOk is true only when the status is FINISHED
 * and no exception is set. For example, setOk followed by setError(e) gives isOk false and
 * getErrorCode equal to e.mErrorCode, whereas setError(e) followed by setOk gives isOk true and
 * code 0.
 */
package com.baidu.swan.apps.setting.oauth;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TaskResult<ResultDataT> implements OAuthErrorCode {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Written directly by callers; nothing in this class reads or checks it.
     */
    public ResultDataT mData;
    public OAuthException mException;
    /**
     * Set to INIT by the constructor, except that it stays null when the interceptor takes over
     * construction.
     */
    public TaskState mStatus;

    public TaskResult() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mStatus = TaskState.INIT;
    }

    public OAuthException getError() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (OAuthException) invokeV.objValue;
            }
        }
        return this.mException;
    }

    /**
     * Zero stands for no error: it is returned whenever mException is null, even if the task never
     * finished.
     */
    public int getErrorCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (this.mException == null) {
            return 0;
        }
        return this.mException.mErrorCode;
    }

    public boolean isOk() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return TaskState.FINISHED == this.mStatus && this.mException == null;
    }

    /**
     * Passing null clears the error but does not mark the task finished, so isOk stays false until
     * setOk is called.
     */
    public void setError(OAuthException oAuthException) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, oAuthException) == null) {
            this.mException = oAuthException;
        }
    }

    public void setOk() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Clearing the exception here means setOk always wins over an earlier setError, so the
            // call order decides the final outcome.
            this.mStatus = TaskState.FINISHED;
            this.mException = null;
        }
    }
}
