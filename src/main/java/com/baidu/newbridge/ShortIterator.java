/*
 * Base for read-only iterators over short values: subclasses supply nextShort and hasNext. next
 * boxes each result into a Short to fit the plain Iterator interface. remove throws
 * UnsupportedOperationException unless the Titan interceptor $ic handles the call.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;

public abstract class ShortIterator implements Iterator, ByteIteratorMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ShortIterator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public Object next() {
        // There is no interceptor check here. Autoboxing wraps the primitive, so 7 becomes a Short
        // of 7, and any exception from nextShort passes through unchanged.
        return nextShort();
    }

    public abstract short nextShort();

    @Override
    public void remove() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
