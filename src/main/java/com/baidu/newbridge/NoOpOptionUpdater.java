/*
 * Updater that writes nothing into the digest. Unless an interceptor is set in $ic, update ignores
 * the key bytes, the value and the digest, so options using it leave the MessageDigest unchanged.
 * Option creates one as its shared DEFAULT_UPDATER.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.MessageDigest;

public class NoOpOptionUpdater implements Option.OptionUpdater<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoOpOptionUpdater() {
        Interceptable interceptable = $ic;
        // With no interceptor set, construction does nothing beyond default field values.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        Interceptable interceptable = $ic;
        // Calling the interceptor is the only work here; its result is discarded and the digest is
        // not touched.
        if (interceptable != null) {
            interceptable.invokeLLL(1048576, this, keyBytes, value, messageDigest);
        }
    }
}
