/*
 * Wraps a Throwable with a handled flag that can change from 0 to 1 at most once, even across
 * threads. The flag is a volatile int updated through a static AtomicIntegerFieldUpdater, so
 * markHandled returns true only for the caller whose compare-and-set wins, while isHandled reads
 * the flag directly. The four-argument constructor substitutes false for the flag when bit 2 of
 * its mask is set.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledFailure {
    /**
     * Bound to the field _handled by name; newUpdater throws if that field is renamed or stops
     * being a volatile int.
     */
    public static AtomicIntegerFieldUpdater handledUpdater_DELEGATE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Throwable cause;
    // Looked up by name through the field updater.
    public volatile int _handled;

    static {
        // The updater is created on every path except when the interceptor result sets bit 1 of
        // its flags, in which case the post-init call runs instead and this block leaves the
        // updater unset; a non-null interceptor from the result is stored in $ic first.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497360290, "Lcom/baidu/newbridge/u40;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497360290, "Lcom/baidu/newbridge/u40;");
                } else {
                    handledUpdater_DELEGATE = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled");
                }
            } else {
                handledUpdater_DELEGATE = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled");
            }
        } else {
            handledUpdater_DELEGATE = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled");
        }
    }

    public HandledFailure(final Throwable cause, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = cause;
            os[1] = z;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.cause = cause;
        // true stores 1 and false stores 0; markHandled only ever moves 0 to 1.
        this._handled = z ? 1 : 0;
    }

    public final boolean isHandled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return this._handled != 0;
    }

    /**
     * Returns true only when the flag was 0 and this call set it to 1; a second call, or one on an
     * object built as handled, returns false.
     */
    public final boolean markHandled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return handledUpdater_DELEGATE.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Simple class name from ObjectDescriptionKt followed by the cause's string in brackets; a
        // null cause prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectDescriptionKt.getSimpleClassName(this));
        sb.append('[');
        sb.append(this.cause);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Mask example: i = 2 ignores z and stores false, while i = 0 keeps z.
     */
    public HandledFailure(Throwable th, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(th, (i & 2) != 0 ? false : z);
    }
}
