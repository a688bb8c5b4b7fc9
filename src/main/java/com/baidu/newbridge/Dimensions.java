/*
 * Mutable width-and-height pair with value equality. Both fields start at zero from the
 * no-argument constructor and change only through setSize or direct field writes, so a fresh
 * instance reports isEmpty as true. equals and hashCode read the same two fields, so equal sizes
 * land in the same hash bucket. Changing an instance while it sits in a hashed collection would
 * make it unreachable there. Every method first offers its call to the Titan interceptor $ic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Dimensions {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int height;
    public int width;

    public Dimensions() {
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
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        // A null argument returns false, and the same reference returns true. The instanceof test
        // also accepts subclasses, which are then compared on width and height alone.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width != dimensions.width || this.height != dimensions.height) {
            return false;
        }
        return true;
    }

    public int getHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return this.height;
    }

    public int getWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.intValue;
        }
        return this.width;
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return invokeV.intValue;
        }
        int i = this.width;
        // Rotates width by 16 bits and XORs in height, so swapped sizes usually hash differently.
        // Width 1, height 2 gives 65536 ^ 2 = 65538, while width 2, height 1 gives 131072 ^ 1 =
        // 131073.
        return this.height ^ ((i << 16) | (i >>> 16));
    }

    public boolean isEmpty() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        int i = this.width;
        // Only an exact zero counts as empty; a negative width or height is not treated as empty.
        if (i == 0 || this.height == 0) {
            return true;
        }
        return false;
    }

    public void setSize(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048579, this, width, height) == null) {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Formats as width, a lowercase x, then height, for example 1080x1920.
        return this.width + "x" + this.height;
    }
}
