/*
 * Base class for output streams whose written bytes can be collected into a PooledByteBuffer;
 * subclasses supply writing, toByteBuffer and size. close is offered to the interceptor in $ic
 * first. Otherwise it closes the base stream and passes any IOException to a library helper
 * instead of declaring it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PooledByteBufferOutputStream extends OutputStream {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public PooledByteBufferOutputStream() {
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
   public void close() {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
         return;
      }
      // close declares no IOException, so callers need no try block around it.
      try {
         super.close();
      } catch (IOException e) {
         com.facebook.common.internal.d.a(e);
      }
   }

   public abstract PooledByteBuffer toByteBuffer();

   public abstract int size();
}
