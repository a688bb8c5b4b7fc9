/*
 * Holds one id's log configuration: a name, a version, an on/off switch and a float max size, with
 * getters, setters and a tolerance comparison against given defaults. Every constructor, getter
 * and setter first checks the static $ic hook. When the hook is set and returns a non-null result,
 * that result replaces the normal field read or write. With $ic null, each method reads or writes
 * its field directly, so the class is a plain mutable holder with no validation of its inputs.
 */
package com.baidu.yalog.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class IdConfigData {
    public static Interceptable $ic;

    /**
     * Tolerance for the float comparison in isDefaultIdConfig, so sizes that differ only by float
     * rounding still compare as equal.
     */
    public static final float EPSILON = 0.001f;

    public transient FieldHolder $fh;

    public String mId;
    public long mVersion;
    public float mIdMaxSize;
    public boolean mIdSwitch;

    /**
     * Stores the arguments unchanged: a null id, a negative version or any float size, NaN
     * included, is accepted as given.
     */
    public IdConfigData(String id, long version, boolean idSwitch, float idMaxSize){
        Interceptable interceptable = $ic;
        // With a hook present, the arguments are boxed into a four-slot array in constructor order
        // and passed to invokeUnInit. If bit 1 of the returned flag is set, invokeInitBody runs
        // with this instance and the constructor returns before the assignments, leaving the
        // fields at Java defaults unless the hook sets them.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[4];
            context.initArgs = os;
            os[0] = id;
            os[1] = version;
            os[2] = idSwitch;
            os[3] = idMaxSize;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }

        mId = id;
        mVersion = version;
        mIdSwitch = idSwitch;
        mIdMaxSize = idMaxSize;
    }

    public String getId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result short-circuits the getter with its objValue, and a null result
            // falls through to the field; the other getters follow the same pattern with their own
            // typed result field.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return mId;
    }

    public float getIdMaxSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return mIdMaxSize;
    }

    public boolean getIdSwitch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return mIdSwitch;
    }

    public long getVersion() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return mVersion;
    }

    /**
     * True only when mIdSwitch equals the passed idSwitch and the stored max size lies within
     * EPSILON of idMaxSize. For example, a stored 5.0005 against 5.0 differs by
     * 0.0005 and matches, but 5.002 does not. A NaN size never matches, because any comparison
     * with NaN is false.
     */
    public boolean isDefaultIdConfig(boolean idSwitch, float idMaxSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The two primitives are boxed into an Object array for the hook, and the tolerance
            // check below runs only when the hook returns null.
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{idSwitch, idMaxSize});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return mIdSwitch == idSwitch && Math.abs(mIdMaxSize - idMaxSize) < EPSILON;
    }

    public void setId(String mId) {
        Interceptable interceptable = $ic;
        // The field is written only if there is no hook or the hook returns null; a non-null
        // result means the hook took the call and the passed value is dropped.
        if (interceptable == null || interceptable.invokeL(1048581, this, mId) == null) {
            this.mId = mId;
        }
    }

    public void setIdMaxSize(float mIdMaxSize) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048582, this, mIdMaxSize) == null) {
            this.mIdMaxSize = mIdMaxSize;
        }
    }

    public void setIdSwitch(boolean mIdSwitch) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048583, this, mIdSwitch) == null) {
            this.mIdSwitch = mIdSwitch;
        }
    }

    public void setVersion(long mVersion) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048584, this, mVersion) == null) {
            this.mVersion = mVersion;
        }
    }
}
