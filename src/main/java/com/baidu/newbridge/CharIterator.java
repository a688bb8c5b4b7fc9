/*
 * Base for read-only iterators that produce primitive chars. Subclasses supply nextChar and
 * hasNext, and next boxes the char into a Character to meet the plain Iterator contract. remove
 * always throws unless a Titan hook handles the call.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;

public abstract class CharIterator implements Iterator, ByteIteratorMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CharIterator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Object next() {
        // Autoboxing creates or reuses a Character for each char returned.
        return nextChar();
    }

    public abstract char nextChar();

    @Override
    public void remove() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
