/*
 * Declares an abstract property reference that can be written as well as read: subclasses supply
 * both a getter and a setter. Its three constructors forward nothing, a receiver, or a receiver,
 * Class, two strings and an int to PropertyReference. Before the super call, each gives a static
 * hook a chance to supply those values. The hook is asked first through beginInit and is informed
 * afterwards through endInit.
 */
package kotlin.jvm.internal;

import com.baidu.newbridge.PropertyDescriptor;
import com.baidu.newbridge.PropertySetter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class MutablePropertyReference extends PropertyReference {
    /**
     * Interception hook. A null value means every constructor simply forwards its own arguments.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Redeclared abstract, so every concrete subclass must supply its own getter.
     */
    @Override
    public abstract PropertyDescriptor.Getter getGetter();

    /**
     * Write access. Each concrete subclass must return the setter matching its getter.
     */
    public abstract PropertySetter getSetter();

    public MutablePropertyReference() {
        this(beginInit(65536, null));
    }

    private MutablePropertyReference(InitContext context) {
        super();
        endInit(65536, context);
    }

    public MutablePropertyReference(Object obj) {
        this(beginInit(65537, new Object[]{obj}), obj);
    }

    private MutablePropertyReference(InitContext context, Object obj) {
        // Only the receiver is switched here. A hook that takes over must put it at callArgs[0].
        super(context != null ? context.callArgs[0] : obj);
        endInit(65537, context);
    }

    public MutablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        this(beginInit(65538, new Object[]{obj, cls, str, str2, i}), obj, cls, str, str2, i);
    }

    private MutablePropertyReference(InitContext context, Object obj, Class cls, String str, String str2, int i) {
        // callArgs[4] is unboxed to int, so it must be a non-null Integer whenever the hook sets
        // bit 0 of flag.
        super(context != null ? context.callArgs[0] : obj,
                context != null ? (Class) context.callArgs[1] : cls,
                context != null ? (String) context.callArgs[2] : str,
                context != null ? (String) context.callArgs[3] : str2,
                context != null ? ((Integer) context.callArgs[4]).intValue() : i);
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
        // If bit 0 of flag is clear, the context is dropped and the caller's arguments are used,
        // even though the hook has already run.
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
