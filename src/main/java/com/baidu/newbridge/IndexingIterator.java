/*
 * Wraps an iterator so that each element comes out paired with its zero-based position as an
 * IndexedValue, while hasNext and next pass through to the wrapped iterator. The index field is
 * the only state, and each unintercepted next call advances it once. When the static interceptor
 * $ic is set, each method first offers the call to it and uses any non-null result in place of its
 * own body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, ByteIteratorMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Position given to the next element; it starts at 0, so elements are numbered 0, 1, 2 in the
     * order the wrapped iterator yields them.
     */
    public int index;
    public Iterator<T> iterator;

    public IndexingIterator(Iterator<? extends T> iterator) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = iterator;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // A null source is rejected here, before it is stored and used by hasNext and next.
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.iterator.hasNext() : invokeV.booleanValue;
    }

    @Override
    public final IndexedValue<T> next() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (IndexedValue) invokeV.objValue;
        }
        // The old value numbers this element and the field moves on first; after Integer.MAX_VALUE
        // elements the increment wraps to a negative number, and the next call sees that negative
        // value and routes it to throwIndexOverflow instead of handing it out.
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            CollectionIndexUtils.throwIndexOverflow();
        }
        return new IndexedValue<>(i, this.iterator.next());
    }

    @Override
    public void remove() {
        Interceptable interceptable = $ic;
        // Unless the interceptor handles the call, removal is always refused, whatever the wrapped
        // iterator supports.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
