/*
 * Base for byte iterators that do not support removal. Subclasses supply nextByte and hasNext,
 * next boxes each byte through Byte.valueOf, and remove throws UnsupportedOperationException.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;

public abstract class ReadOnlyByteIterator implements Iterator, ByteIteratorMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Object next() {
        // Byte.valueOf returns cached instances for all 256 byte values, so this boxing does not
        // allocate a new object per element.
        return Byte.valueOf(nextByte());
    }

    public abstract byte nextByte();

    public ReadOnlyByteIterator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void remove() {
        Interceptable interceptable = $ic;
        // Unless the hook returns a non-null result from invokeV, every remove call throws, so
        // callers cannot delete elements through this iterator.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
