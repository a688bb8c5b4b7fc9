/*
 * Stores a set of dependencies through init and produces a DraweeBuilder from them in build. build
 * passes the stored values to createBuilder and then applies the debug flag from the stored
 * supplier. The fields stay null until init assigns them, and build passes whatever they currently
 * hold. The methods share the static $ic interceptor, whose non-null result replaces their own
 * logic.
 */
package com.baidu.newbridge;

import android.content.res.Resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.internal.ImmutableList;

import java.util.concurrent.Executor;

/**
 * Factory that creates {@link DraweeBuilder} instances from the stored dependencies
 */
public class DraweeBuilderFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The field names do not match their types: init holds the Resources, drawableFactory holds
     * the ThreadSwitcher and imagePipeline holds the DrawableFactory. build passes them to
     * createBuilder in that order.
     */
    public Resources init;
    public ThreadSwitcher drawableFactory;
    public DrawableFactory imagePipeline;
    public Executor executor;
    public Producer<CacheKey, com.facebook.imagepipeline.image.a_2> memoryCache;
    public ImmutableList<DrawableFactory> drawableFactories;
    public Supplier<Boolean> debugEnabled;

    public DraweeBuilderFactory() {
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

    public void init(Resources init, ThreadSwitcher drawableFactory, DrawableFactory imagePipeline, Executor executor, Producer<CacheKey, com.facebook.imagepipeline.image.a_2> memoryCache, ImmutableList<DrawableFactory> drawableFactories, Supplier<Boolean> debugEnabled) {
        Interceptable interceptable = $ic;
        // The fields are assigned only when no interceptor is set or when it returns null. A
        // non-null result skips every assignment and leaves the earlier values in place.
        if (interceptable == null
                || interceptable.invokeCommon(1048576, this, new Object[]{init, drawableFactory, imagePipeline, executor, memoryCache, drawableFactories, debugEnabled}) == null) {
            this.init = init;
            this.drawableFactory = drawableFactory;
            this.imagePipeline = imagePipeline;
            this.executor = executor;
            this.memoryCache = memoryCache;
            this.drawableFactories = drawableFactories;
            this.debugEnabled = debugEnabled;
        }
    }

    /**
     * build calls this method rather than the DraweeBuilder constructor directly, so an override
     * here changes what build returns.
     */
    public DraweeBuilder createBuilder(Resources resources, ThreadSwitcher drawableFactory, DrawableFactory imagePipeline, Executor executor, Producer<CacheKey, com.facebook.imagepipeline.image.a_2> memoryCache, ImmutableList<DrawableFactory> drawableFactories) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048577, this,
                    new Object[]{resources, drawableFactory, imagePipeline, executor, memoryCache, drawableFactories});
            if (result != null) {
                return (DraweeBuilder) result.objValue;
            }
        }
        return new DraweeBuilder(resources, drawableFactory, imagePipeline, executor, memoryCache, drawableFactories);
    }

    public DraweeBuilder build() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (DraweeBuilder) result.objValue;
            }
        }
        // debugEnabled is not part of createBuilder's arguments; it is applied separately below.
        DraweeBuilder builder = createBuilder(this.init, this.drawableFactory, this.imagePipeline, this.executor, this.memoryCache, this.drawableFactories);
        Supplier<Boolean> debugEnabled = this.debugEnabled;
        // A null supplier leaves the builder's debug setting untouched. get() is read on every
        // build, so a supplier whose value changes takes effect on the next build. A null Boolean
        // from it throws NullPointerException when unboxed.
        if (debugEnabled != null) {
            builder.setDebugEnabled(debugEnabled.get().booleanValue());
        }
        return builder;
    }
}
