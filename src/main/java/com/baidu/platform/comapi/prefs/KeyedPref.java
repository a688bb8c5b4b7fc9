/*
 * Binds one preference key to a PrefsManager opened from a PrefConfig, so a caller can read, write
 * and delete a single int or boolean entry without repeating the key. Each accessor first offers
 * the call to the Titan interceptor, then checks that the key is non-empty and delegates to the
 * manager with the stored key. The class is abstract, so subclasses supply the config and key
 * through the constructor.
 */
package com.baidu.platform.comapi.prefs;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class KeyedPref {

    // Hotfix interceptor set by the Titan runtime; when it handles a call the original body is skipped.
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public PrefsManager manager;

    public String key;

    /**
     * PrefsManager.open throws IllegalArgumentException here for an empty config name, but the key
     * is not checked until the first access through validateKey.
     */
    public KeyedPref(PrefConfig config, String key) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = config;
            args[1] = key;
            interceptable.invokeUnInit(65536, context);
            // When bit 0 of the flag is set, the interceptor runs the constructor body instead,
            // and the two assignments below are skipped.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }

        this.manager = PrefsManager.open(config);
        this.key = key;

    }

    public int getInt(int def) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the return value; null falls through to the stored
            // preference.
            InterceptResult result = interceptable.invokeI(1048576, this, def);
            if (result != null) {
                return result.intValue;
            }
        }

        // Checking the key first means a null or empty key raises IllegalArgumentException instead
        // of reaching the manager.
        validateKey();
        // The manager returns def when it has no backing preferences, for example when no context
        // was cached at construction.
        return manager.getInt(key, def);

    }

    public void putInt(int value) {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048579, this, value) != null) {
            return;
        }

        validateKey();
        manager.putInt(key, value);

    }

    public boolean getBoolean(boolean def) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048577, this, def);
            if (result != null) {
                return result.booleanValue;
            }
        }

        validateKey();
        return manager.getBoolean(key, def);

    }

    public void putBoolean(boolean value) {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048580, this, value) != null) {
            return;
        }

        validateKey();
        manager.putBoolean(key, value);

    }

    private void validateKey() {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65537, this) != null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }

    }

    public void remove() {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }

        validateKey();
        manager.remove(key);

    }

}
