/*
 * Gives read, write and clear access to the shared log-id preference store returned by
 * UBCLogIdSpUtil.getInstance(); its edit() yields a SharedPreferences.Editor. Each method first
 * offers the call to the static interceptor $ic. When that returns a non-null InterceptResult, its
 * value is returned and the store is not touched. Instances hold no state of their own, so every
 * instance works on the same store.
 */
package com.baidu.ubc.service;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ubc.impl.UBCLogIdSpUtil;
import com.baidu.ubc.inter.IUBCLogIdSpService;

import java.util.Map;

public class UBCLogIdSpService implements IUBCLogIdSpService {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic is set and the init context's flag has bit 0 set, invokeInitBody runs the body with
     * this as thisArg and the constructor returns early; otherwise nothing more happens.
     */
    public UBCLogIdSpService() {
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

    @Override
    @SuppressLint({"ApplySharedPref"})
    public boolean clean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // clear() on the editor only marks every key for removal; nothing is written until
        // commit().
        SharedPreferences.Editor sharedPreferencesEditor = UBCLogIdSpUtil.getInstance().edit();
        sharedPreferencesEditor.clear();
        // commit() writes synchronously and reports success, which becomes clean()'s result; the
        // lint suppression permits commit() over apply().
        return sharedPreferencesEditor.commit();
    }

    @Override
    public Map<String, ?> getAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        return UBCLogIdSpUtil.getInstance().getAll();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor gets both the key and the default; a non-null result supplies the
            // long directly, bypassing the store.
            InterceptResult result = interceptable.invokeLJ(1048578, this, key, defaultValue);
            if (result != null) {
                return result.longValue;
            }
        }
        return UBCLogIdSpUtil.getInstance().getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        Interceptable interceptable = $ic;
        // The value is stored only when there is no interceptor or it returns null; a non-null
        // result means the interceptor handled the write.
        if (interceptable == null || interceptable.invokeLJ(1048579, this, key, value) == null) {
            UBCLogIdSpUtil.getInstance().putLong(key, value);
        }
    }
}
