/*
 * Provides a released flag that code checks before using a resource. create returns a new
 * ReleasableGuardImpl unless the interceptor supplies another object. setReleased stores the flag
 * in a volatile field, and ensureNotReleased throws IllegalStateException while that flag is true.
 * Passing false clears the flag again, so release can be undone.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 记录释放状态，释放后调用 ensureNotReleased 将会抛出异常
 */
public abstract class ReleasableGuard {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * A new guard starts unreleased, because the boolean field defaults to false.
     */
    public static class ReleasableGuardImpl extends ReleasableGuard {
        public static Interceptable $ic;
        /**
         * The field is volatile, so a release on one thread is visible to checks on other threads.
         * However, setting and checking are separate steps, so a release can still occur just
         * after a check has passed.
         */
        public volatile boolean released;
        public transient FieldHolder $fh;

        public ReleasableGuardImpl() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public void setReleased(boolean z) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeZ(1048576, this, z) != null) {
                return;
            }
            this.released = z;
        }

        @Override
        public void ensureNotReleased() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                if (this.released) {
                    throw new IllegalStateException("Already released");
                }
                return;
            }
        }
    }

    public abstract void ensureNotReleased();

    @NonNull
    public static ReleasableGuard create() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return (ReleasableGuard) invokeV.objValue;
            }
        }
        return new ReleasableGuardImpl();
    }

    public abstract void setReleased(boolean z);

    public ReleasableGuard() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
