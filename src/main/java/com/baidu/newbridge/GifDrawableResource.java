/*
 * Wraps a Glide GifDrawable as a resource that reports its class and size, prepares its first
 * frame on initialize, and stops then releases it on recycle. Construction goes through
 * interceptInit first: Java requires this(...) to be the first statement, so the interceptor check
 * has to run inside one of its argument expressions. When the interceptor claims the constructor,
 * super receives the drawable from callArgs[0] and the interceptor's init body finishes setup.
 * Otherwise the given drawable is used directly.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GifDrawableResource(GifDrawable gifDrawable) {
        this(gifDrawable, interceptInit(gifDrawable));
    }

    private GifDrawableResource(GifDrawable gifDrawable, InitContext context) {
        // callArgs[0] lets the interceptor substitute the drawable that the superclass stores.
        super(context != null ? (GifDrawable) context.callArgs[0] : gifDrawable);
        if (context != null) {
            context.thisArg = this;
            // $ic is read again here; interceptInit returns a context only after finding it
            // non-null.
            $ic.invokeInitBody(65536, context);
        }
    }

    // Returns the context when the hotfix runtime replaces the constructor, otherwise null.
    private static InitContext interceptInit(GifDrawable gifDrawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = gifDrawable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        return null;
    }

    @Override
    public void initialize() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The first frame is asked to prepare for drawing during initialize, ahead of any draw
            // call.
            this.drawable.getFirstFrame().prepareToDraw();
        }
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable == null ? null : interceptable.invokeV(1048577, this);
        return invokeV == null ? GifDrawable.class : (Class) invokeV.objValue;
    }

    @Override
    public int getSize() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable == null ? null : interceptable.invokeV(1048576, this);
        return invokeV == null ? this.drawable.getSize() : invokeV.intValue;
    }

    @Override
    public void recycle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // stop is called before recycle, so playback halts before the drawable is released.
            this.drawable.stop();
            this.drawable.recycle();
        }
    }
}
