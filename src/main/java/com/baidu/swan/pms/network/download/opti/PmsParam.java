/*
 * Holds the package a download task works on, plus a slot for an error. The constructor sets only
 * mPkg, and mError stays null until other code assigns it.
 */
package com.baidu.swan.pms.network.download.opti;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PmsParam {
    // Titan hook: a non-null interceptor may take over the constructor.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Annotated non-null, yet the constructor stores whatever it receives, and the interceptor
     * path returns before assigning it.
     */
    @NonNull
    public PMSPackage mPkg;
    /**
     * Nothing in this class writes this field; null means no error has been recorded.
     */
    @Nullable
    public PMSError mError;

    public PmsParam(@NonNull PMSPackage pkg) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{pkg};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mPkg = pkg;
    }

}
