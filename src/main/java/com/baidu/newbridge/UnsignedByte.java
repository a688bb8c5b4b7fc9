/*
 * Wraps one byte and reads it as unsigned, 0 to 255, for text and ordering, while equality and
 * hashing use the raw byte. Instance methods delegate to static helpers that take the byte
 * directly, and those helpers first offer the call to the interceptor in $ic. On class load a
 * Companion instance is created, unless the class-init interceptor signals that it has handled
 * initialization.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * A byte treated as unsigned (0-255) for display and ordering.
 */
public final class UnsignedByte implements Comparable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Stored as a signed Java byte; a stored -1 is displayed as 255.
    */
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   public static final UnsignedByte valueOf(byte content) {
      return new UnsignedByte(content);
   }

   /**
    * Returns its argument unchanged unless the interceptor supplies another value.
    */
   public static byte normalize(byte value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeB(65539, null, value);
         if (result != null) {
            return result.byteValue;
         }
      }
      return value;
   }

   /**
    * True only for another UnsignedByte that holds the same raw byte; null or any other type gives
    * false.
    */
   public static boolean equalsValue(byte value, Object obj) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeCommon(65540, null, new Object[]{value, obj});
         if (result != null) {
            return result.booleanValue;
         }
      }
      return obj instanceof UnsignedByte && value == ((UnsignedByte)obj).getValue();
   }

   /**
    * Returns the signed byte widened to int, so 0xFF gives -1. Equal bytes always hash the same,
    * which matches equalsValue.
    */
   public static int hashCodeOf(byte value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeB(65541, null, value);
         if (result != null) {
            return result.intValue;
         }
      }
      return value;
   }

   /**
    * Masking with 0xff maps the negative range to 128 through 255: byte -128 becomes "128" and -1
    * becomes "255".
    */
   public static String toUnsignedString(byte value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeB(65542, null, value);
         if (result != null) {
            return (String)result.objValue;
         }
      }
      return String.valueOf(value & 0xff);
   }

   /**
    * No interceptor check here. The argument must be an UnsignedByte, or the cast throws
    * ClassCastException; null throws NullPointerException.
    */
   @Override
   public int compareTo(Object o) {
      byte other = ((UnsignedByte)o).getValue();
      // Passes unsigned values, so byte -1 is compared as 255 against byte 1 as 1, not as -1.
      return CompareUtils.compare(getValue() & 0xff, other & 0xff);
   }

   @Override
   public boolean equals(Object obj) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048577, this, obj);
         if (result != null) {
            return result.booleanValue;
         }
      }
      return equalsValue(this.value, obj);
   }

   /**
    * No interceptor check; returns the stored byte directly.
    */
   public final byte getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048579, this);
         if (result != null) {
            return result.intValue;
         }
      }
      return hashCodeOf(this.value);
   }

   @Override
   public String toString() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048580, this);
         if (result != null) {
            return (String)result.objValue;
         }
      }
      return toUnsignedString(this.value);
   }

   static {
      // Class-init step: installs an interceptor into $ic when one is supplied. If flag bit 1 is
      // set, post-init runs and the Companion creation below is skipped.
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      clinit: {
         if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497734026, "Lcom/baidu/newbridge/ga3;");
            if (result != null) {
               Interceptable interceptor = result.interceptor;
               if (interceptor != null) {
                  $ic = interceptor;
               }
               if ((result.flags & 1) != 0) {
                  interceptable.invokePostClinit(-1497734026, "Lcom/baidu/newbridge/ga3;");
                  break clinit;
               }
            }
         }
         new Companion(null);
      }
   }

   /**
    * Holds no state; the one instance shown here is the one made during class loading.
    */
   public static final class Companion {
      public static Interceptable $ic;
      public transient FieldHolder $fh;

      public Companion() {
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

      /**
       * Delegates to the no-argument constructor and ignores the marker; class init passes null.
       */
      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
