/*
 * Holds one object and renders it as text in the form Empty[value]; a null value prints as
 * Empty[null].
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class EmptyWrapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object value;

    public EmptyWrapper(Object obj) {
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {obj};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int mode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // value is assigned here only when no patch took over the constructor. It is public and
        // mutable, so toString shows its current contents.
        this.value = obj;
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the method: its objValue is cast to String and
            // returned, so a patch must supply a String there.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "Empty[" + this.value + "]";
    }
}
