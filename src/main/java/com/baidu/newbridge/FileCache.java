/*
 * A NonNullSupplier specialised to File; the given file goes straight to the superclass
 * constructor and this class adds no state or methods of its own.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class FileCache extends NonNullSupplier<File> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FileCache(File file) {
        super(file);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{file};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Because super(file) has already run, an interceptor that takes over the body with
            // bit 1 cannot change what the superclass received.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
