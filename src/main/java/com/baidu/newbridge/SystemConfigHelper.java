/*
 * Looks up a config value by key, first from ConfigStore. When that call throws or gives an empty
 * value, it reads a file named after the key inside a .SystemConfig directory.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.File;

public final class SystemConfigHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String getSystemConfig(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65536, null, key);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        String value = "";
        try {
            // Any Throwable from the store is caught, and value stays empty, which sends the
            // lookup on to the file.
            value = ConfigStore.get(key);
        } catch (Throwable e) {
            // fall back to the config file below
        }
        boolean empty = StringChecks.isEmpty(value);
        if (empty) {
            // For key mode the path is .SystemConfig/mode, using the platform separator; whatever
            // the reader returns is passed back unchecked.
            value = LocalFileReader.read(".SystemConfig" + File.separator + key);
        }
        return value;
    }
}
