/*
 * Holds a named log space's configuration: a switch, a float max size and a float timeout, with
 * accessors and a tolerance check against given defaults. Each member first consults the static
 * $ic hook, and a non-null hook result overrides the normal read or write of the matching field.
 * Without a hook, the class is a plain mutable holder whose constructor and setters store values
 * as given, with no range or null checks.
 */
package com.baidu.yalog.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpaceConfigData {
    public static Interceptable $ic;

    /**
     * Shared tolerance for both float comparisons in isDefaultConfig, applied separately to the
     * size and the timeout.
     */
    public static final float EPSILON = 0.001f;

    public transient FieldHolder $fh;

    public String mSpaceName;
    public boolean mSpaceSwitch;
    public float mSpaceMaxSize;
    public float mSpaceTimeout;

    public SpaceConfigData(String spaceName, boolean spaceSwitch, float spaceMaxSize, float spaceTimeout) {
        Interceptable interceptable = $ic;
        // Arguments are boxed in constructor order (name, switch, size, timeout). When bit 1 of
        // the flag is set, invokeInitBody runs and the return skips the four assignments below.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = spaceName;
            os[1] = spaceSwitch;
            os[2] = spaceMaxSize;
            os[3] = spaceTimeout;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        mSpaceName = spaceName;
        mSpaceSwitch = spaceSwitch;
        mSpaceMaxSize = spaceMaxSize;
        mSpaceTimeout = spaceTimeout;
    }

    public float getSpaceMaxSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The getters return the hook's typed result (floatValue here) when it is non-null,
            // otherwise the field, which may be NaN or negative because the setters do not check
            // values.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return mSpaceMaxSize;
    }

    public String getSpaceName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return mSpaceName;
    }

    public boolean getSpaceSwitch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return mSpaceSwitch;
    }

    public float getSpaceTimeout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return mSpaceTimeout;
    }

    /**
     * True only when spaceSwitch equals mSpaceSwitch and both max size and timeout are within
     * EPSILON of the stored values; a single mismatch gives false. For example, stored size 2.0 and
     * timeout 7.0 match 2.0 and 7.0005 but not 2.0 and 7.01.
     */
    public boolean isDefaultConfig(boolean spaceSwitch, float spaceMaxSize, float spaceTimeout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // All three arguments are boxed for the hook, and a non-null result replaces the whole
            // comparison.
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{spaceSwitch, spaceMaxSize, spaceTimeout});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Operands are evaluated left to right with short-circuiting, so a switch mismatch returns
        // false without computing either difference.
        return mSpaceSwitch == spaceSwitch && Math.abs(mSpaceMaxSize - spaceMaxSize) < EPSILON &&
                Math.abs(mSpaceTimeout - spaceTimeout) < EPSILON;
    }

    public void setSpaceMaxSize(float mSpaceMaxSize) {
        Interceptable interceptable = $ic;
        // Both float setters follow one rule: the new value is stored only when the hook is absent
        // or returns null.
        if (interceptable == null || interceptable.invokeF(1048581, this, mSpaceMaxSize) == null) {
            this.mSpaceMaxSize = mSpaceMaxSize;
        }
    }

    public void setSpaceName(String mSpaceName) {
        Interceptable interceptable = $ic;
        // A null name is stored as is, and getSpaceName then returns null.
        if (interceptable == null || interceptable.invokeL(1048582, this, mSpaceName) == null) {
            this.mSpaceName = mSpaceName;
        }
    }

    public void setSpaceSwitch(boolean mSpaceSwitch) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048583, this, mSpaceSwitch) == null) {
            this.mSpaceSwitch = mSpaceSwitch;
        }
    }

    public void setSpaceTimeout(float mSpaceTimeout) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048584, this, mSpaceTimeout) == null) {
            this.mSpaceTimeout = mSpaceTimeout;
        }
    }
}
