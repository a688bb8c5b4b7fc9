/*
 * Builds Fresco CloseableReference objects that all share one leak handler, a
 * FinalizeLoggingReleaser made in the constructor around the given DelegateReleaser.
 * createCloseable and createValue both attach that handler, so a reference collected without being
 * closed is reported through the delegate and then logged. The stack-trace helpers turn a
 * Throwable into text for that log. Each method first offers the call to the interceptor in $ic
 * and uses its result when that result is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CloseableReferenceFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public com.facebook.common.references.CloseableReference.LeakHandler releaser;

    public CloseableReferenceFactory(DelegateReleaser delegateReleaser) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{delegateReleaser};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Reached only when no interceptor took over construction; when one did, releaser is not
        // assigned here.
        this.releaser = new FinalizeLoggingReleaser(this, delegateReleaser);
    }

    public static String getStackTraceString(Throwable th) {
        return stackTraceToString(th);
    }

    public static String stackTraceToString(Throwable th) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, th)) != null) {
            return (String) invokeL.objValue;
        }
        // A null Throwable yields an empty string rather than an exception, so callers can pass a
        // missing trace straight through.
        if (th == null) {
            return "";
        }
        // printStackTrace writes the full trace, causes included, into the in-memory writer, whose
        // text is then returned.
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public <U extends Closeable> com.facebook.common.references.CloseableReference<U> createCloseable(U u) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A Closeable needs no separate releaser, because the two-argument of form closes u itself
        // when the last reference is closed.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, u)) == null) ? com.facebook.common.references.CloseableReference.of(u, this.releaser) : (com.facebook.common.references.CloseableReference) invokeL.objValue;
    }

    public <T> com.facebook.common.references.CloseableReference<T> createValue(T t, ValueReleaser<T> valueReleaser) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Values that are not Closeable carry their own valueReleaser; the shared leak handler is
        // still attached so leaks of these values are reported too.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048577, this, t, valueReleaser)) == null) ? com.facebook.common.references.CloseableReference.of(t, valueReleaser, this.releaser) : (com.facebook.common.references.CloseableReference) invokeLL.objValue;
    }
}
