/*
 * Supplies the application's cache directory as the base directory for a disk cache, reading the
 * context from the DiskCacheConfig it was given each time get is called.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class DefaultBaseDirectorySupplier implements BaseDirectorySupplier<File> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held by reference; DiskCacheConfig passes itself here from its own constructor, after its
     * context is set but before its other fields are.
     */
    public DiskCacheConfig diskCacheConfig;

    public DefaultBaseDirectorySupplier(DiskCacheConfig param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = param;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.diskCacheConfig = param;
    }

    @Override
    public File get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (File) invokeV.objValue;
        }
        Preconditions.requireNonNullValue(DiskCacheConfig.getContext(diskCacheConfig));
        // Going through getApplicationContext means the directory comes from the application
        // context, whatever kind of Context the config holds.
        return DiskCacheConfig.getContext(diskCacheConfig).getApplicationContext().getCacheDir();
    }
}
