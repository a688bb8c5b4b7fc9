/*
 * Process-wide gate for loading native libraries through a delegate that is installed once. init
 * or initIfAbsent must run before any load call. loadLibrary and loadLibraryWithFlags read the
 * delegate under the class lock, then pass the name and flags to it and return its answer. Every
 * method here that touches the delegate synchronizes on NativeLoader.class.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NativeLoader {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * Null until initialization; once it is set, no method here replaces it.
     */
    public static StringIntChecker delegate;

    public NativeLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * A second call throws IllegalStateException even if it passes the same delegate, and a null
     * argument leaves the loader uninitialized.
     */
    public static void init(StringIntChecker stringIntChecker) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, null, stringIntChecker) == null) {
            synchronized (NativeLoader.class) {
                if (delegate == null) {
                    delegate = stringIntChecker;
                } else {
                    throw new IllegalStateException("Cannot re-initialize NativeLoader.");
                }
            }
        }
    }

    public static void initIfAbsent(StringIntChecker stringIntChecker) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, stringIntChecker) == null) {
            // The check and the init run under one lock, so two concurrent callers cannot both
            // reach init and trip its re-initialization exception. Because the lock is reentrant,
            // init's own synchronized block does not deadlock.
            synchronized (NativeLoader.class) {
                if (!isInitialized()) {
                    init(stringIntChecker);
                }
            }
        }
    }

    public static boolean isInitialized() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return invokeV.booleanValue;
        }
        boolean initialized = false;
        synchronized (NativeLoader.class) {
            if (delegate != null) {
                initialized = true;
            }
        }
        return initialized;
    }

    /**
     * Same as loadLibraryWithFlags with flags set to 0.
     */
    public static boolean loadLibrary(String name) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, null, name)) != null) {
            return invokeL.booleanValue;
        }
        return loadLibraryWithFlags(name, 0);
    }

    public static boolean loadLibraryWithFlags(String name, int flags) {
        InterceptResult invokeLI;
        StringIntChecker stringIntChecker;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65541, null, name, flags)) != null) {
            return invokeLI.booleanValue;
        }
        // Only the read of the delegate is locked; the delegate call runs outside the lock, so a
        // slow load does not hold up other threads waiting on the class lock.
        synchronized (NativeLoader.class) {
            stringIntChecker = delegate;
            if (stringIntChecker != null) {
            } else {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return stringIntChecker.isValid(name, flags);
    }
}
