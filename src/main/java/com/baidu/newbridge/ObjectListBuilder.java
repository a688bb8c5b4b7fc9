/*
 * Static helpers that grow a value into a list one item at a time: null becomes the item itself, a
 * single object becomes a two-element ArrayList, and an existing ArrayList gets the item added in
 * place. wrap returns its argument unchanged unless an interceptor replaces it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectListBuilder<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Bit 0 of the mask means the value was left out and defaults to null.
    public static Object wrapDefault(Object obj, int mask, DefaultConstructorMarker marker) {
        return wrap((mask & 1) != 0 ? null : obj);
    }

    public static final Object appendItem(Object obj, Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, obj, item);
            if (result != null) {
                return result.objValue;
            }
        }
        // With assertions on, an item that is itself a List throws AssertionError, because a List
        // stored as the single value could later be taken for the collection.
        if (Bridge.assertionsEnabled() && !(!(item instanceof List))) {
            throw new AssertionError();
        }
        Object appended;
        // Example: appending a, then b, then c yields a, then [a, b], then [a, b, c] in that same
        // ArrayList.
        if (obj == null) {
            appended = wrap(item);
        } else if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(item);
            appended = wrap(obj);
        } else {
            // Capacity 4 leaves room for two more appends before the list has to grow.
            ArrayList arrayList = new ArrayList<>(4);
            arrayList.add(obj);
            arrayList.add(item);
            appended = wrap(arrayList);
        }
        return appended;
    }

    public static <E> Object wrap(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return obj;
    }
}
