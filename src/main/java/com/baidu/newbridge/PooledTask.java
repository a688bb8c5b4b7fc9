/*
 * Keeps a static, size-capped free list of PooledTask objects so that callers can reuse them
 * instead of allocating new ones. obtain takes the most recently recycled object from the end of
 * the list under the list's lock and fills in payload and owner, or constructs a new object when
 * the list is empty. recycle clears all three references and puts the object back. Once a task has
 * been recycled, a later obtain may hand that same object to another caller.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public final class PooledTask {

    /**
     * Shared by all threads; every access in obtain and recycle holds its monitor. It stays null
     * if the class initializer is taken over and the default list creation is skipped.
     */
    public static List<PooledTask> pool;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Link to another task; obtain and recycle both reset it to null.
     */
    public PooledTask next;
    public Object payload;
    public PoolOwner owner;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // An installed hot-fix patch may take over the class initialization
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497448640, "Lcom/baidu/newbridge/r52;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497448640, "Lcom/baidu/newbridge/r52;");
                        break init;
                    }
                }
            }
            pool = new ArrayList<>();
        }
    }

    public PooledTask(Object payload, PoolOwner owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = payload;
            args[1] = owner;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.payload = payload;
        this.owner = owner;
    }

    public static PooledTask obtain(PoolOwner owner, Object payload) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, owner, payload);
            if (result != null) {
                return (PooledTask) result.objValue;
            }
        }
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing the last element is a constant-time removal for ArrayList, and it makes
                // the pool behave last-in, first-out.
                PooledTask pool = PooledTask.pool.remove(size - 1);
                pool.payload = payload;
                pool.owner = owner;
                pool.next = null;
                return pool;
            }
        }
        // The new object is allocated outside the lock, so only the list access itself is
        // serialized.
        return new PooledTask(payload, owner);
    }

    public static void recycle(PooledTask obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, obj) == null) {
            obj.payload = null;
            obj.owner = null;
            obj.next = null;
            synchronized (pool) {
                // Caps the pool at 10000 entries; beyond that, recycled objects are dropped and
                // left to garbage collection. Membership is not checked, so recycling one object
                // twice stores it twice.
                if (pool.size() < 10000) {
                    pool.add(obj);
                }
            }
        }
    }
}
