/*
 * Holds a Context and an enabled flag as plain public fields, and the static setEnabled helper
 * writes the flag on a given holder. The constructor only consults the static $ic hook and sets
 * neither field, so the context stays null and the flag false until assigned.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ContextHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public boolean enabled;

    public ContextHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // The init body runs only when bit 1 of the flag left by invokeUnInit is set. In that
            // case thisArg points at this instance.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    // Stores the flag on the holder and returns the stored value.
    public static boolean setEnabled(ContextHolder holder, boolean enabled) {
        holder.enabled = enabled;
        return enabled;
    }
}
