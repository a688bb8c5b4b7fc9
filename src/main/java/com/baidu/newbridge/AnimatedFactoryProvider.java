/*
 * Builds an animated-image factory once and keeps it in static state for every later caller.
 * createAnimatedFactory first offers the call to the interceptor in $ic. Until a factory exists,
 * it constructs AnimatedFactoryV2Impl by reflection from its five arguments. A failed attempt is
 * swallowed, so the next call tries again; after success the cached instance is returned and the
 * arguments of later calls are ignored.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import java.util.concurrent.ExecutorService;

public class AnimatedFactoryProvider {
   public transient FieldHolder $fh;
   /**
    * Shared by all calls; it stays null until a reflective construction succeeds.
    */
   public static PipelineProvider factory;
   /**
    * Set only once factory is non-null, which stops any further construction attempts.
    */
   public static boolean initialized;
   public static Interceptable $ic;

   static {
      // On class load, any interceptor supplied by the class-init store is installed into $ic, so
      // later method calls can be taken over.
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeClinit(-325409930, "Lcom/baidu/newbridge/g8;");
         if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
               $ic = interceptor;
            }
            if ((result.flags & 1) != 0) {
               interceptable.invokePostClinit(-325409930, "Lcom/baidu/newbridge/g8;");
            }
         }
      }
   }

   public static PipelineProvider createAnimatedFactory(
         BitmapProducer bitmapProducer,
         FrescoContext frescoContext,
         ReferenceCountedCache<CacheKey, com.facebook.imagepipeline.image.a_2> cache,
         boolean enabled,
         ExecutorService executorService) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{
            bitmapProducer, frescoContext, cache, enabled, executorService
         });
         if (result != null) {
            return (PipelineProvider)result.objValue;
         }
      }
      // Example: if newInstance throws on the first call, factory stays null and initialized stays
      // false, so the second call repeats the construction with its own arguments.
      if (!initialized) {
         try {
            Class[] parameterTypes = new Class[]{BitmapProducer.class, FrescoContext.class, ReferenceCountedCache.class, boolean.class, AnimationExecutor.class};
            factory = (PipelineProvider)AnimatedFactoryV2Impl.class.getConstructor(parameterTypes).newInstance(new Object[]{bitmapProducer, frescoContext, cache, enabled, executorService});
         } catch (Throwable e) {
            // the factory stays unset and creation is tried again on the next call
         }

         if (factory != null) {
            initialized = true;
         }
      }

      return factory;
   }
}
