/*
 * Lifecycle registry that keeps no list of callbacks: adding a callback starts it at once through
 * onStart. Removing one has no effect beyond offering the call to the interceptor in $ic. Nothing
 * is stored, so a callback added twice is started twice.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ManagedLifecycleListener implements LifecycleListenerRegistry {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public ManagedLifecycleListener() {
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
   public void addListener(@NonNull LifecycleCallback callback) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeL(1048577, this, callback) != null) {
         return;
      }
      // Runs on the caller's thread before addListener returns.
      callback.onStart();
   }

   @Override
   public void removeListener(@NonNull LifecycleCallback callback) {
      Interceptable interceptable = $ic;
      // Either branch returns here, so the interceptor call is this method's only effect.
      if (interceptable == null || interceptable.invokeL(1048576, this, callback) == null) {
         return;
      }
   }
}
