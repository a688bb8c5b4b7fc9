package com.baidu.swan.api.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.api.interfaces.ISwanAppFramework;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultFrameworkImpl implements ISwanAppFramework {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor defers to $ic in two steps: invokeUnInit first, then invokeInitBody with
     * this as thisArg, but only when flag bit 1 is set.
     */
    public DefaultFrameworkImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int unusedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public String convertSwanPathToFilePath(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, str) : null;
        // Falls back to null, not to the input path, when no interceptor answers.
        return invokeL != null ? (String) invokeL.objValue : null;
    }

    @Override
    public Runnable createUpdateCoreRunnable() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048577, this) : null;
        // Callers get null rather than a no-op Runnable when $ic is unset, so running the result
        // needs a null check.
        return invokeV != null ? (Runnable) invokeV.objValue : null;
    }

    @Override
    public void deleteAllInfoInCurrentAccount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Account data is deleted only through $ic; otherwise the call returns with no effect.
            interceptable.invokeV(1048578, this);
        }
    }

    @Override
    public void deleteSwanAppPackage(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048579, this, str);
        }
    }

    @Override
    public String generateCrashMsg(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048580, this, str) : null;
        return invokeL != null ? (String) invokeL.objValue : null;
    }

    @Override
    public int getActionBarHeight() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048582, this) : null;
        // 0 is returned on fallback, so a height of zero can mean either no interceptor or a
        // reported zero.
        return invokeV != null ? invokeV.intValue : 0;
    }

    @Override
    public String getAppCoreVersionName() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048583, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    public int getAppFrameType() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048584, this) : null;
        // The frame type falls back to 0, the same value getFrameTypeByContext returns when the
        // call is not handled.
        return invokeV != null ? invokeV.intValue : 0;
    }

    @Override
    public String getAppId() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048585, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    public String getBuildInSwanVersionName() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048586, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    public int getFrameTypeByContext(Context context) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048587, this, context) : null;
        return invokeL != null ? invokeL.intValue : 0;
    }

    @Override
    public String getHostName() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048588, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    @NonNull
    public Pair<String, JSONObject> getNativeCrash() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048589, this) : null;
        // A new Pair of "" and an empty JSONObject is built on each fallback call, so with $ic
        // unset callers can read first and second without null checks.
        return invokeV != null ? (Pair) invokeV.objValue : new Pair<>("", new JSONObject());
    }

    @Override
    public String getSwanAppLaunchScheme(String appId, String path, int frameType) {
        Interceptable interceptable = $ic;
        // All three arguments go through invokeLLI in declaration order, with the frame type as
        // the trailing int.
        InterceptResult invokeLLI = interceptable != null ? interceptable.invokeLLI(1048591, this, appId, path, frameType) : null;
        return invokeLLI != null ? (String) invokeLLI.objValue : null;
    }

    @Override
    public String getSwanNativeVersion() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048592, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    public Pair<String, String> getUUIDParams(Context context) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048593, this, context) : null;
        // Unlike getNativeCrash, this Pair result falls back to null.
        return invokeL != null ? (Pair) invokeL.objValue : null;
    }

    @Override
    public String getVersion() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048594, this) : null;
        return invokeV != null ? (String) invokeV.objValue : null;
    }

    @Override
    public String getZidAnyProcess(Context context) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048595, this, context) : null;
        return invokeL != null ? (String) invokeL.objValue : null;
    }

    @Override
    public boolean isInstalledSwanFramework() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048596, this) : null;
        // Falls back to false, so without $ic the framework is reported as not installed.
        return invokeV != null ? invokeV.booleanValue : false;
    }

    @Override
    public boolean isSwanAppActivity(Activity activity) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048597, this, activity) : null;
        // The activity and process checks also answer false on fallback, so without $ic nothing is
        // recognised as belonging to the app.
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public boolean isSwanAppProcess(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048598, this, str) : null;
        return invokeL != null ? invokeL.booleanValue : false;
    }

    @Override
    public void performHostUpgrade(int oldVersion, int newVersion) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both version ints are forwarded unchanged. With $ic unset, the upgrade step does
            // nothing.
            interceptable.invokeII(1048599, this, oldVersion, newVersion);
        }
    }

    @Override
    @NonNull
    public Pair<String, JSONObject> getNativeCrash(String str, int type) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLI = interceptable != null ? interceptable.invokeLI(1048590, this, str, type) : null;
        // This overload has its own id, separate from the no-argument getNativeCrash, and the same
        // empty-pair fallback.
        return invokeLI != null ? (Pair) invokeLI.objValue : new Pair<>("", new JSONObject());
    }

    @Override
    public String generateCrashMsg(String str, int type) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLI = interceptable != null ? interceptable.invokeLI(1048581, this, str, type) : null;
        // This two-argument variant of generateCrashMsg has its own id. Both overloads return null
        // when the call is not handled.
        return invokeLI != null ? (String) invokeLI.objValue : null;
    }
}
