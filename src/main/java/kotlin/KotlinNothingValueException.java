/*
 * Defines an unchecked exception whose four constructors can each be taken over by a static
 * interception hook. Every public constructor first calls beginInit, hands the context it returns
 * to a private twin that picks the super arguments, and that twin then calls endInit. The hook
 * therefore sees each construction both before the super call and after it.
 */
package kotlin;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class KotlinNothingValueException extends RuntimeException {
    /**
     * Static hook shared by all instances. While it is null, beginInit returns null and every
     * constructor acts as the matching plain RuntimeException constructor.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public KotlinNothingValueException(String message) {
        // The id passed to beginInit is passed again to endInit by the twin constructor, so both
        // hook calls name the same overload.
        this(beginInit(65537, new Object[]{message}), message);
    }

    private KotlinNothingValueException(InitContext context, String message) {
        // With a non-null context, the message comes from context.callArgs[0] instead of the
        // caller. For example, new KotlinNothingValueException("a") gets message "b" when the hook
        // sets bit 0 of flag and puts "b" there.
        super(context != null ? (String) context.callArgs[0] : message);
        endInit(65537, context);
    }

    public KotlinNothingValueException(String str, Throwable th) {
        this(beginInit(65538, new Object[]{str, th}), str, th);
    }

    private KotlinNothingValueException(InitContext context, String str, Throwable th) {
        super(context != null ? (String) context.callArgs[0] : str,
                context != null ? (Throwable) context.callArgs[1] : th);
        endInit(65538, context);
    }

    public KotlinNothingValueException(Throwable th) {
        this(beginInit(65539, new Object[]{th}), th);
    }

    private KotlinNothingValueException(InitContext context, Throwable th) {
        super(context != null ? (Throwable) context.callArgs[0] : th);
        endInit(65539, context);
    }

    public KotlinNothingValueException() {
        this(beginInit(65536, null));
    }

    private KotlinNothingValueException(InitContext context) {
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
        interceptable.invokeUnInit(methodId, context);
        return (context.flag & 1) != 0 ? context : null;
    }

    // Hands the constructed instance to the Titan init-body hook when it took over construction.
    private void endInit(int methodId, InitContext context) {
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(methodId, context);
        }
    }
}
