package com.baidu.newbridge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * UriModel plugin, used to recognize uri such as "android.resource://packagename/resourceid"
 * and returns {@link UriDataSource}
 */
public class AndroidResourceUriLoader extends me.panpf.sketch.uri.j {
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AndroidResourceUriLoader() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it runs the constructor body itself
            // through invokeInitBody and the constructor returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Return {@link UriDataSource}
     */
    @NonNull
    @Override
    public ImageDataSource a(@NonNull Context context, @NonNull String uriString, @Nullable ImageFetchResult imageResultFetchResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, context, uriString, imageResultFetchResult);
            if (result != null) {
                return (ImageDataSource) result.objValue;
            }
        }
        // The scheme is not checked here; the prefix test lives in g, and Uri.parse accepts any
        // string.
        return new UriDataSource(context, Uri.parse(uriString));
    }

    /**
     * Recognize uri such as "android.resource://packagename/resourceid"
     */
    @Override
    public boolean g(@NonNull String uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, uri);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return !TextUtils.isEmpty(uri) && uri.startsWith("android.resource://");
    }
}
