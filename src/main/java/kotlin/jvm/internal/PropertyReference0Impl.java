/*
 * Builds a read-only property reference with no argument, and evaluates it through get. Three
 * constructors collect a receiver, an owner class, two strings and an int, either from the caller,
 * from defaults, or from a static hook's context when beginInit returns one. endInit then hands
 * the instance to that hook. get checks the same hook first and otherwise calls the getter with no
 * arguments.
 */
package kotlin.jvm.internal;

import com.baidu.newbridge.Labeled;
import com.baidu.newbridge.EmptyMarker;
import com.baidu.newbridge.TypedProvider;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PropertyReference0Impl extends PropertyReference0 {
    public static Interceptable $ic;
    /**
     * Per-instance slot; it is transient, so it is not part of the serialized state.
     */
    public transient FieldHolder $fh;

    public PropertyReference0Impl(EmptyMarker emptyMarker, String str, String str2) {
        this(beginInit(65536, new Object[]{emptyMarker, str, str2}), emptyMarker, str, str2);
    }

    private PropertyReference0Impl(InitContext context, EmptyMarker emptyMarker, String str, String str2) {
        // Without a context, the receiver is NO_RECEIVER and the Class comes from casting
        // emptyMarker to TypedProvider. The trailing int is 0 if emptyMarker is Labeled and 1
        // otherwise. For example, a marker that is a TypedProvider but not Labeled yields 1.
        // callArgs supplies five values, though initArgs held three.
        super(context != null ? context.callArgs[0] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[1] : ((TypedProvider) emptyMarker).getValueType(),
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : (emptyMarker instanceof Labeled ? 0 : 1));
        endInit(65536, context);
    }

    public PropertyReference0Impl(Class<?> clsOwner, String str, String str2, int i) {
        this(beginInit(65537, new Object[]{clsOwner, str, str2, i}), clsOwner, str, str2, i);
    }

    private PropertyReference0Impl(InitContext context, Class<?> clsOwner, String str, String str2, int i) {
        // The caller gives the owner class and trailing int directly, while the receiver stays
        // NO_RECEIVER.
        super(context != null ? context.callArgs[0] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[1] : clsOwner,
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : i);
        endInit(65537, context);
    }

    public PropertyReference0Impl(Object obj, Class<?> clsOwner, String str, String str2, int i) {
        this(beginInit(65538, new Object[]{obj, clsOwner, str, str2, i}), obj, clsOwner, str, str2, i);
    }

    private PropertyReference0Impl(InitContext context, Object obj, Class<?> clsOwner, String str, String str2, int i) {
        // This is the only overload where the caller chooses the receiver.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (Class) context.callArgs[1] : clsOwner,
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : i);
        endInit(65538, context);
    }

    @Override
    public Object get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The hook may answer instead of the getter. A null InterceptResult, like a null hook,
        // falls through to the normal path, so only a non-null result overrides.
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null)) {
            return invokeV.objValue;
        }
        // Normal path: the getter is invoked with no arguments, since this reference takes none.
        return getGetter().call();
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
        // Keeps the context only when the hook sets bit 0 of flag, which makes the private
        // constructor read callArgs.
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
