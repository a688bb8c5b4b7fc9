/*
 * Default QR-code provider that produces no image. generateQRCode returns null unless the static
 * $ic interceptor returns a result, whose objValue is cast to Bitmap.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.graphics.Bitmap;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppQRCode;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultQRCodeImpl implements ISwanAppQRCode {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultQRCodeImpl() {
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
    public Bitmap generateQRCode(String content, int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The content and sizes are only forwarded to the interceptor; the default body does
            // not check them, so zero or negative sizes are not rejected here.
            InterceptResult result = interceptable.invokeLII(1048576, this, content, width, height);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        // Callers get null whenever no interceptor result exists, so they must handle a missing
        // Bitmap.
        return null;
    }
}
