/*
 * Abstract set whose size() is final and forwards to the subclass's getSize(), after the static
 * interceptor $ic gets the first chance to answer. Subclasses must supply getSize() and add().
 * Every AbstractSet or AbstractCollection method that reads size() therefore sees the subclass's
 * count.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.AbstractSet;

public abstract class AbstractSizedSet<E> extends AbstractSet<E> implements SizedCollection {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set and the init context's flag has bit 1, the interceptor runs the constructor
     * body through invokeInitBody and this constructor returns early. Otherwise construction ends
     * with no further work.
     */
    public AbstractSizedSet() {
        super();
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

    /**
     * Returns the size of the collection.
     */
    public abstract int getSize();

    @Override
    public abstract boolean add(E e);

    /**
     * A non-null InterceptResult wins and its intValue is returned. Otherwise the count comes from
     * getSize(). For example, isEmpty() from AbstractCollection is true only when getSize()
     * returns 0.
     */
    @Override
    public final int size() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return getSize();
    }
}
