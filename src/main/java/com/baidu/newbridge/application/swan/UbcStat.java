/*
 * Stands in as the host's UBC statistics service behind IUbcStat, with every method forwarding its
 * arguments and its own id from 1048576 upward to the static interceptor $ic. beginFlow is the
 * only method that produces the Object handle taken by cancelFlow, endFlow and the three flow
 * methods. Without an interceptor, beginFlow returns null, isUbcEnable returns false, and all the
 * void methods do nothing.
 */
package com.baidu.newbridge.application.swan;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.adaptation.interfaces.IUbcStat;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import org.json.JSONObject;

@Service
@Singleton
public class UbcStat implements IUbcStat {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stateless; the interceptor may run the constructor body itself when bit 1 of the flag is
     * set.
     */
    public UbcStat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Returns the interceptor's objValue unchanged, with no cast, so any object type can serve as
     * the flow handle.
     */
    @Override
    public Object beginFlow(String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, s);
            if (result != null) {
                return result.objValue;
            }
        }
        // With no interceptor this handle is null, while the flow methods mark their handle
        // parameter @NonNull, so callers should check it before passing it on.
        return null;
    }

    /**
     * Id 1048577; the handle is forwarded as given, with no check that it came from beginFlow.
     */
    @Override
    public void cancelFlow(@NonNull Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048577, this, o);
        }
    }

    /**
     * Id 1048578; forwards the handle and otherwise does nothing.
     */
    @Override
    public void endFlow(@NonNull Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048578, this, o);
        }
    }

    /**
     * Id 1048579; the handle and both strings go through invokeLLL in parameter order.
     */
    @Override
    public void flowAddEvent(@NonNull Object o, String s, String s1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048579, this, o, s, s1);
        }
    }

    /**
     * The long argument rules out the object-only invoke variants, so all four values go in an
     * Object array through invokeCommon.
     */
    @Override
    public void flowAddEventWithDate(@NonNull Object o, String s, String s1, long l) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // l is autoboxed to a Long inside the array, so the interceptor receives an object and
            // must unbox it.
            interceptable.invokeCommon(1048580, this, new Object[]{o, s, s1, l});
        }
    }

    /**
     * Id 1048581; forwards the handle and one string.
     */
    @Override
    public void flowSetValueWithDuration(@NonNull Object o, String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048581, this, o, s);
        }
    }

    /**
     * Id 1048582; nothing is set up locally, and without an interceptor the Application is simply
     * ignored.
     */
    @Override
    public void initUbc(@NonNull Application application) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048582, this, application);
        }
    }

    @Override
    public boolean isUbcEnable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Default when nothing intercepts: statistics report as disabled.
        return false;
    }

    /**
     * The three recordUbcEvent overloads use ids 1048584 to 1048586 and are chosen at compile time
     * by the second argument's type. A literal null second argument is ambiguous among String, Map
     * and JSONObject and will not compile without a cast.
     */
    @Override
    public void recordUbcEvent(String s, String s1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048584, this, s, s1);
        }
    }

    /**
     * Id 1048585; the map is forwarded as the same reference.
     */
    @Override
    public void recordUbcEvent(String s, Map<String, String> map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048585, this, s, map);
        }
    }

    /**
     * Id 1048586; the JSONObject is forwarded as the same reference.
     */
    @Override
    public void recordUbcEvent(String s, JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048586, this, s, jsonObject);
        }
    }

    /**
     * Last id, 1048587; the config object goes to the interceptor and is not kept here.
     */
    @Override
    public void setUbcConfigData(@NonNull JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048587, this, jsonObject);
        }
    }
}
