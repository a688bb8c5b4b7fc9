/*
 * Builds a property reference that takes one argument, and evaluates it through get(obj). Its
 * three constructors fill a receiver, a Class, two strings and an int from the caller, from
 * defaults, or from a static hook's context. beginInit decides between these before the super
 * call, and endInit passes the finished instance to the hook. get(obj) gives the hook the first
 * chance to answer before the getter is called with obj.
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

public class PropertyReference1Impl extends PropertyReference1 {
    /**
     * Shared hook used by the constructors and by get. A null value disables all interception.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PropertyReference1Impl(EmptyMarker emptyMarker, String str, String str2) {
        this(beginInit(65536, new Object[]{emptyMarker, str, str2}), emptyMarker, str, str2);
    }

    private PropertyReference1Impl(InitContext context, EmptyMarker emptyMarker, String str, String str2) {
        // Defaults without a context: the receiver is NO_RECEIVER, and the Class is read through a
        // TypedProvider cast of emptyMarker, which fails with ClassCastException otherwise. The
        // trailing int is 0 for a Labeled marker and 1 for any other. For example, a Labeled
        // TypedProvider gives 0.
        super(context != null ? context.callArgs[0] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[1] : ((TypedProvider) emptyMarker).getValueType(),
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : (emptyMarker instanceof Labeled ? 0 : 1));
        endInit(65536, context);
    }

    public PropertyReference1Impl(Class<?> clsOwner, String str, String str2, int i) {
        this(beginInit(65537, new Object[]{clsOwner, str, str2, i}), clsOwner, str, str2, i);
    }

    private PropertyReference1Impl(InitContext context, Class<?> clsOwner, String str, String str2, int i) {
        // callArgs[4] is unboxed, so a hook that takes over must leave a non-null Integer there.
        super(context != null ? context.callArgs[0] : CallableReference.NO_RECEIVER,
                context != null ? (Class) context.callArgs[1] : clsOwner,
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : i);
        endInit(65537, context);
    }

    public PropertyReference1Impl(Object obj, Class<?> clsOwner, String str, String str2, int i) {
        this(beginInit(65538, new Object[]{obj, clsOwner, str, str2, i}), obj, clsOwner, str, str2, i);
    }

    private PropertyReference1Impl(InitContext context, Object obj, Class<?> clsOwner, String str, String str2, int i) {
        // Here the receiver is the caller's obj, unlike the other two overloads, which fix it to
        // NO_RECEIVER.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (Class) context.callArgs[1] : clsOwner,
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : i);
        endInit(65538, context);
    }

    @Override
    public Object get(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // obj is passed to the hook along with this, so an override can depend on the argument. A
        // null result means no override.
        if (!(interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null)) {
            return invokeL.objValue;
        }
        // Without an override, the getter receives obj as its single argument.
        return getGetter().call(obj);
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
        // A clear bit 0 in flag means the hook declined to supply arguments, so null is returned.
        return (context.flag & 1) != 0 ? context : null;
    }

    // Hands the constructed instance to the Titan init-body hook when it took over construction.
    private void endInit(int methodId, InitContext context) {
        if (context != null) {
            // thisArg is filled only here, after super has run, so the hook never sees an
            // unconstructed instance.
            context.thisArg = this;
            $ic.invokeInitBody(methodId, context);
        }
    }
}
