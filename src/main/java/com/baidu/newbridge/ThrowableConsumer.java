/*
 * Abstract base for handlers of a Throwable that also implements Function1<Throwable, KotlinUnit>;
 * since invoke is not defined here, a concrete subclass must supply both accept and invoke.
 */
package com.baidu.newbridge;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ThrowableConsumer implements Function1<Throwable, KotlinUnit> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor does nothing beyond the hook check, so subclasses start with no state from
     * this class.
     */
    public ThrowableConsumer() {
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

    /**
     * accept returns nothing, unlike Function1's invoke, which must return a KotlinUnit.
     */
    public abstract void accept(Throwable th);
}
