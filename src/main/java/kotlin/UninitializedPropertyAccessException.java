/*
 * Defines an unchecked exception whose constructors route through a static hook before and after
 * the super call. Each public overload passes a distinct id and its arguments to beginInit. Its
 * private twin then calls super with either the caller's arguments or those held by the returned
 * context. Finally endInit passes the built instance back to the hook.
 */
package kotlin;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class UninitializedPropertyAccessException extends RuntimeException {
    /**
     * Shared interception hook. When it is null, no InitContext is created and construction costs
     * only two extra null checks.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UninitializedPropertyAccessException(String message) {
        this(beginInit(65537, new Object[]{message}), message);
    }

    private UninitializedPropertyAccessException(InitContext context, String message) {
        super(context != null ? (String) context.callArgs[0] : message);
        endInit(65537, context);
    }

    public UninitializedPropertyAccessException(String str, Throwable th) {
        this(beginInit(65538, new Object[]{str, th}), str, th);
    }

    private UninitializedPropertyAccessException(InitContext context, String str, Throwable th) {
        super(context != null ? (String) context.callArgs[0] : str,
                context != null ? (Throwable) context.callArgs[1] : th);
        endInit(65538, context);
    }

    public UninitializedPropertyAccessException(Throwable th) {
        this(beginInit(65539, new Object[]{th}), th);
    }

    private UninitializedPropertyAccessException(InitContext context, Throwable th) {
        super(context != null ? (Throwable) context.callArgs[0] : th);
        endInit(65539, context);
    }

    public UninitializedPropertyAccessException() {
        this(beginInit(65536, null));
    }

    private UninitializedPropertyAccessException(InitContext context) {
        super();
        endInit(65536, context);
    }

    // Runs the Titan pre-init hook; returns the context only when the hook supplies the super arguments.
    private static InitContext beginInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext context = TitanRuntime.newInitContext();
        if (initArgs != null) {
            context.initArgs = initArgs;
        }
        // The hook sees the original arguments through initArgs before any superclass state
        // exists.
        interceptable.invokeUnInit(methodId, context);
        // The context is kept only when the hook sets bit 0 of flag. Otherwise null is returned
        // and the caller's arguments reach super unchanged.
        return (context.flag & 1) != 0 ? context : null;
    }

    // Hands the constructed instance to the Titan init-body hook when it took over construction.
    private void endInit(int methodId, InitContext context) {
        if (context != null) {
            // thisArg is set before invokeInitBody because the instance exists only once super has
            // returned.
            context.thisArg = this;
            $ic.invokeInitBody(methodId, context);
        }
    }
}
