/*
 * Supplies default A/B-test and feature-switch values for the Swan app runtime. Every method first
 * reads the static hook $ic, and if it is set, forwards the call to it with a per-method constant,
 * the receiver and any arguments. A non-null InterceptResult's typed field is then returned as the
 * answer. When the hook is absent or returns null, the method instead returns a fixed fallback:
 * null, an empty value, a literal constant or the caller's own default. No instance state is read
 * or written, so the methods can be called in any order.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAbTest;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultSwanAppAbTestImpl implements ISwanAppAbTest {
    /**
     * Shared by all instances. While it stays null, every method takes its fallback branch; once
     * it is set, any method, including the constructor, can return the hook's answer instead.
     */
    public static Interceptable $ic = null;
    /**
     * Per-instance holder that the runtime may attach. It is transient, so Java serialization
     * leaves it out, and no method in this class reads it.
     */
    public transient FieldHolder $fh;

    /**
     * With no hook set, the constructor does nothing. Otherwise it asks the hook through
     * invokeUnInit with a fresh InitContext. Only when bit 1 of the returned flag is set does it
     * store this as thisArg and run invokeInitBody.
     */
    public DefaultSwanAppAbTestImpl() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext initContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, initContext);
        int flag = initContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            initContext.thisArg = this;
            interceptable.invokeInitBody(65536, initContext);
        }
    }

    @Override
    public void forceReloadConfig() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // The hook's result is discarded. Without a hook, reloading is a no-op here.
        interceptable.invokeV(1048576, this);
    }

    @Override
    public JSONObject getAllAbSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A missing hook and a null result both give null, so callers must null-check the JSON
        // before reading switches from it.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return null;
        }
        return (JSONObject) invokeV.objValue;
    }

    @Override
    public String getAllAbTest() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? null : (String) invokeV.objValue;
    }

    @Override
    public String getExpInfos() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // This falls back to the empty string, while getAllAbTest falls back to null, so its
        // result can be concatenated or logged without a null check.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? "" : (String) invokeV.objValue;
    }

    @Override
    public boolean getHttpsProtocolSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The fallback is true, so the HTTPS switch stays on unless the hook explicitly answers
        // false.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean getPortCheckAbTestSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) {
            return false;
        }
        return invokeV.booleanValue;
    }

    @Override
    public JSONObject getRawSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The test is inverted compared with the other getters, but the result is the same: the
        // hook's JSON is used only when both the hook and its result exist. Otherwise a new empty
        // JSONObject is built on every call, so the fallback is never null and edits to it are not
        // kept.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (JSONObject) invokeV.objValue;
        }
        return new JSONObject();
    }

    @Override
    public long getRecordFcpSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The numeric getters return their literal fallback whenever the hook is unset or answers
        // null: 10000 here, 100000 for the PMS strategy, 10 for the navigate maximum and 150 for
        // the log size. A hook value is returned as-is, with no range check.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) {
            return 10000L;
        }
        return invokeV.longValue;
    }

    @Override
    public boolean getServerDomainsCheckAbTestSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) {
            return false;
        }
        return invokeV.booleanValue;
    }

    @Override
    public int getSilentUpdateStrategyPms() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? 100000 : invokeV.intValue;
    }

    @Override
    public int getSwanAppNavigateMaxValue() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? 10 : invokeV.intValue;
    }

    @Override
    public double getSwitch(String key, double switchDefault) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // The double is boxed into an Object array for the generic invokeCommon entry. The int,
        // long, String and boolean overloads below use typed entries instead. Every one of these
        // overloads returns switchDefault unchanged when no result comes back; for example,
        // getSwitch("k", 0.5) with $ic null returns 0.5.
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048587, this, new Object[]{key, Double.valueOf(switchDefault)})) == null) ? switchDefault : invokeCommon.doubleValue;
    }

    @Override
    public int getSwitch(String key, int switchDefault) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        // The key and the int default go straight to invokeLI. For example, getSwitch("k", 3) with
        // no hook returns 3.
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048588, this, key, switchDefault)) == null) ? switchDefault : invokeLI.intValue;
    }

    @Override
    public long getSwitch(String key, long switchDefault) {
        InterceptResult invokeLJ;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLJ = interceptable.invokeLJ(1048589, this, key, switchDefault)) == null) ? switchDefault : invokeLJ.longValue;
    }

    @Override
    public Object getSwitch(String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // This is the only keyed lookup without a caller default, so null means either the hook is
        // unset or it gave no result.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048590, this, key)) == null) {
            return null;
        }
        return invokeL.objValue;
    }

    @Override
    public String getSwitch(String key, String switchDefault) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048591, this, key, switchDefault)) == null) ? switchDefault : (String) invokeLL.objValue;
    }

    @Override
    public boolean getSwitch(String key, boolean switchDefault) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLZ = interceptable.invokeLZ(1048592, this, key, switchDefault)) == null) ? switchDefault : invokeLZ.booleanValue;
    }

    @Override
    public int getUbcReportLogSize() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048593, this)) == null) ? 150 : invokeV.intValue;
    }

    @Override
    public boolean getUnitedSwitch(String key, String unitedKey, boolean switchDefault) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        // The fallback is false whatever switchDefault is, because key, unitedKey and
        // switchDefault reach only the hook. For example, getUnitedSwitch("a", "b", true) with $ic
        // null returns false.
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(1048594, this, key, unitedKey, switchDefault)) == null) {
            return false;
        }
        return invokeLLZ.booleanValue;
    }

    @Override
    public boolean getWebDomainsAbTestSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // This getter and the iframe check below both fall back to true, so the checks stay
        // enabled when there is no hook.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048595, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean getWebViewIFrameCheckSwitch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048596, this)) == null) ? true : invokeV.booleanValue;
    }

    /**
     * The is... getters from here fall back to false, except isSystemInfoCacheSwitchOn,
     * isUnitedLowEndV2On and isV8MasterSwitchOn, which fall back to true.
     */
    @Override
    public boolean isExtensionJsHotApplyEnable() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048597, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isInlinePlayerSameProcess() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048598, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isPreCacheSystemInfoSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048599, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isPreloadUbcSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048600, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isProtectWebViewSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048601, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isSystemInfoCacheSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048602, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean isUnitedLowEndV2On() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048603, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean isUploadJsSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048604, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public boolean isV8MasterSwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048605, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public boolean isV8StabilitySwitchOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048606, this)) == null) ? false : invokeV.booleanValue;
    }

    @Override
    public void onInitAbTestModule(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // The Context is only handed to the hook. Without a hook, initialization does nothing, so
        // calling it before the getters changes none of their fallback values.
        interceptable.invokeL(1048607, this, context);
    }
}
