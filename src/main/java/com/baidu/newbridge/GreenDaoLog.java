/*
 * Static wrappers over android.util.Log that log every message under the fixed tag "greenDAO" and
 * return the Log call's result, the number of bytes written. Each method first offers the call to
 * the $ic interceptor; if that returns non-null, its int is returned and nothing is logged.
 */
package com.baidu.newbridge;

import android.util.Log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class GreenDaoLog {
    /**
     * Shared by all six methods, each of which passes its own method id so an interceptor can tell
     * them apart.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static int debug(String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, message);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.d("greenDAO", message);
    }

    public static int error(String message, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, message, th);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.e("greenDAO", message, th);
    }

    public static int info(String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, message);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.i("greenDAO", message);
    }

    /**
     * Info level with a throwable, whose stack trace Log appends to the message.
     */
    public static int infoWithException(String message, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, message, th);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.i("greenDAO", message, th);
    }

    public static int warn(String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, message);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.w("greenDAO", message);
    }

    /**
     * Warning level with a throwable, whose stack trace Log appends to the message.
     */
    public static int warnWithException(String message, Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, message, th);
            if (result != null) {
                return result.intValue;
            }
        }
        return Log.w("greenDAO", message, th);
    }
}
