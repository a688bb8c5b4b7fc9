package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Mutable float width and height pair. When $ic is set and returns a non-null result, that result
 * replaces the method's own body. The same pattern repeats in every method below.
 */
public class SizeF2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public float height;
    public float width;

    public boolean sameSize(float otherWidth, float otherHeight) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeCommon(1048576, this, new Object[]{Float.valueOf(otherWidth), Float.valueOf(otherHeight)})) != null) {
            return result.booleanValue;
        }
        // Exact float comparison: NaN never matches, and 0.0f matches -0.0f.
        return this.width == otherWidth && this.height == otherHeight;
    }

    public float getWidth() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return result.floatValue;
        }
        return this.width;
    }

    public float getHeight() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.floatValue;
        }
        return this.height;
    }

    public void setSize(float newWidth, float newHeight) {
        Interceptable interceptable = $ic;
        // Both fields are written only when no interceptor handled the call.
        if (interceptable == null || interceptable.invokeCommon(1048579, this, new Object[]{Float.valueOf(newWidth), Float.valueOf(newHeight)}) == null) {
            this.width = newWidth;
            this.height = newHeight;
        }
    }

    @Override
    public String toString() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (String) result.objValue;
        }
        // Builds the text through the getters, so an intercepted getter changes it too. A width of
        // 2.5 and height of 4 gives "2.5x4.0".
        return getWidth() + "x" + getHeight();
    }

    public SizeF2(float width, float height) {
        initSized(width, height);
    }

    public SizeF2() {
        initDefault();
    }

    private void initSized(float width, float height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = width;
            initArgs[1] = height;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this.width = width;
        this.height = height;
    }

    private void initDefault() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // A body run by the interceptor first takes the size from callArgs, which must hold
            // two Floats.
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                Object[] callArgs = initContext.callArgs;
                initSized(((Float) callArgs[0]).floatValue(), ((Float) callArgs[1]).floatValue());
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The no-argument constructor yields a 1 by 1 size.
        initSized(1.0f, 1.0f);
    }
}
