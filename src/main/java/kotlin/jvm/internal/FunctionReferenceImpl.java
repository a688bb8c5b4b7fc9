/*
 * Builds function references by forwarding six values to the FunctionReference constructor: a
 * leading int, a receiver, a Class, two strings and a trailing int. Three public overloads supply
 * these from different inputs, and each first asks a static hook through beginInit whether it will
 * provide them. If so, the private twin reads all six from context.callArgs. Otherwise it uses the
 * caller's values or defaults. endInit then hands the finished object to the hook under the same
 * overload id.
 */
package kotlin.jvm.internal;

import com.baidu.newbridge.Labeled;
import com.baidu.newbridge.EmptyMarker;
import com.baidu.newbridge.TypedProvider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FunctionReferenceImpl extends FunctionReference {
    /**
     * Static hook read by beginInit. While it is null, no context exists and every super value
     * comes from the caller.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FunctionReferenceImpl(int i, EmptyMarker emptyMarker, String str, String str2) {
        this(beginInit(65536, new Object[]{i, emptyMarker, str, str2}), i, emptyMarker, str, str2);
    }

    private FunctionReferenceImpl(InitContext context, int i, EmptyMarker emptyMarker, String str, String str2) {
        // callArgs is read at indices 0 to 5, though initArgs holds only four values, so the two
        // arrays use different layouts. Without a context, the receiver is NO_RECEIVER and the
        // Class is taken by casting emptyMarker to TypedProvider, which throws ClassCastException
        // if it is not one. The trailing int is 0 when emptyMarker is also Labeled and 1
        // otherwise. For example, a marker implementing both gives 0.
        super(context != null ? ((Integer) context.callArgs[0]).intValue() : i,
                context != null ? context.callArgs[1] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[2] : ((TypedProvider) emptyMarker).getValueType(),
                context != null ? (String) context.callArgs[3] : str,
                context != null ? (String) context.callArgs[4] : str2,
                context != null ? ((Integer) context.callArgs[5]).intValue() : (emptyMarker instanceof Labeled ? 0 : 1));
        endInit(65536, context);
    }

    public FunctionReferenceImpl(int i, Class<?> clsOwner, String str, String str2, int i2) {
        this(beginInit(65537, new Object[]{i, clsOwner, str, str2, i2}), i, clsOwner, str, str2, i2);
    }

    private FunctionReferenceImpl(InitContext context, int i, Class<?> clsOwner, String str, String str2, int i2) {
        // Same layout as the first overload, but the owner class and trailing int come straight
        // from the caller. The receiver is still fixed to NO_RECEIVER.
        super(context != null ? ((Integer) context.callArgs[0]).intValue() : i,
                context != null ? context.callArgs[1] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[2] : clsOwner,
                context != null ? (String) context.callArgs[3] : str,
                context != null ? (String) context.callArgs[4] : str2,
                context != null ? ((Integer) context.callArgs[5]).intValue() : i2);
        endInit(65537, context);
    }

    public FunctionReferenceImpl(int i, Object obj, Class<?> clsOwner, String str, String str2, int i2) {
        this(beginInit(65538, new Object[]{i, obj, clsOwner, str, str2, i2}), i, obj, clsOwner, str, str2, i2);
    }

    private FunctionReferenceImpl(InitContext context, int i, Object obj, Class<?> clsOwner, String str, String str2, int i2) {
        // This overload alone lets the caller set the receiver. callArgs[0] and callArgs[5] are
        // unboxed, so the hook must store non-null Integers there.
        super(context != null ? ((Integer) context.callArgs[0]).intValue() : i,
                context != null ? context.callArgs[1] : obj,
                context != null ? (Class) context.callArgs[2] : clsOwner,
                context != null ? (String) context.callArgs[3] : str,
                context != null ? (String) context.callArgs[4] : str2,
                context != null ? ((Integer) context.callArgs[5]).intValue() : i2);
        endInit(65538, context);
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
        // Bit 0 of flag decides whether the hook's callArgs replace the caller's values. With it
        // clear, the context is discarded.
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
