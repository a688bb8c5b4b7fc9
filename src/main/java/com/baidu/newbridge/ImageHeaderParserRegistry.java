/*
 * Keeps image header parsers in one list, in the order they were added. addParser appends under
 * the instance lock. getParsers returns that same list rather than a copy, so parsers added later
 * also appear in lists already handed out. Each method first defers to the interceptor in $ic.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public List<ImageHeaderParser> parsers;

   public ImageHeaderParserRegistry() {
      super();
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // If the interceptor takes over construction, the list is not created here, so parsers
         // stays null unless the interceptor sets it.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.parsers = new ArrayList<>();
   }

   public void addParser(@NonNull ImageHeaderParser parser) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, parser) == null) {
         synchronized(this) {
            this.parsers.add(parser);
         }
      }
   }

   @NonNull
   public List<ImageHeaderParser> getParsers() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048577, this);
         if (result != null) {
            return (List<ImageHeaderParser>) result.objValue;
         }
      }
      // The lock covers only the read of the field; callers iterate the returned list outside it.
      synchronized(this) {
         return this.parsers;
      }
   }
}
