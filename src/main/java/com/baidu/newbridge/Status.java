/*
 * Wraps an integer status code, which getCode reads and toString renders as "Status: " followed by
 * the code, for example "Status: 404". Each method first offers the call to the interceptor in $ic
 * and uses the interceptor's result when it is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Status {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public int code;

   public Status(int code) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         Object[] args = new Object[1];
         context.initArgs = args;
         args[0] = code;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // When the interceptor takes over construction, code is not assigned here and keeps its
         // default of 0 unless the interceptor sets it.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.code = code;
   }

   public int getCode() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.intValue;
         }
      }
      return this.code;
   }

   @Override
   public String toString() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048577, this);
         if (result != null) {
            return (String)result.objValue;
         }
      }
      // A null Locale means the number is formatted without localization.
      return String.format(null, "Status: %d", new Object[]{this.code});
   }
}
