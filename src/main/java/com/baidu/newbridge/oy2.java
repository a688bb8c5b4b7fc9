/*
 * Abstract base over ProducerBase that holds a volatile consumer index. The index is read plainly
 * or updated by compare-and-swap through PlatformUtil.unsafe, at a field offset found once in the
 * static initializer. Construction is split so that the capacity handed to ProducerBase can come
 * from an interceptor: the public constructor asks interceptInit first, and the private one then
 * picks the superclass argument and, when intercepted, runs the interceptor's body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class oy2<E> extends ProducerBase<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public volatile long consumerIndex;
    public static long consumerIndexOffset;

    public oy2(final int capacity) {
        this(capacity, interceptInit(capacity));
    }

    // Titan 拦截时，父类构造参数取自补丁给出的 callArgs
    private oy2(int capacity, InitContext context) {
        // super must be the first statement, so the intercept decision is made by the static
        // interceptInit call passed in as an argument. Example: an intercepted context with
        // callArgs [64] gives capacity 64 whatever value the caller passed.
        super(context != null ? (Integer) context.callArgs[0] : capacity);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    private static InitContext interceptInit(int capacity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = capacity;
            interceptable.invokeUnInit(65537, context);
            // The context is returned only when flag bit 1 says the interceptor takes over;
            // otherwise null selects the normal path.
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    public final boolean casConsumerIndex(long expect, final long newValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{expect, newValue});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Example: with consumerIndex 5, casConsumerIndex(5, 6) stores 6 and returns true, while
        // casConsumerIndex(4, 6) leaves 5 in place and returns false.
        return PlatformUtil.unsafe.compareAndSwapLong(this,
                consumerIndexOffset, expect, newValue);
    }

    public final long getConsumerIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return consumerIndex;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497472665, "Lcom/baidu/newbridge/oy2;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // The offset is computed here on every path except when the clinit result has flag
                // bit 1, in which case invokePostClinit is called instead.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497472665, "Lcom/baidu/newbridge/oy2;");
                } else {
                    consumerIndexOffset = PlatformUtil.fieldOffset(oy2.class, "consumerIndex");
                }
            } else {
                consumerIndexOffset = PlatformUtil.fieldOffset(oy2.class, "consumerIndex");
            }
        } else {
            consumerIndexOffset = PlatformUtil.fieldOffset(oy2.class, "consumerIndex");
        }
    }
}
