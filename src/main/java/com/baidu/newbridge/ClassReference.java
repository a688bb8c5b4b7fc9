/*
 * Wraps a Java Class and exposes it through TypedProvider.getValueType. Equality, hashing and text
 * are all derived from that wrapped class.
 */
package com.baidu.newbridge;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements TypedProvider {
   public Class<?> jClass;

   @Override
   public Class<?> getValueType() {
       return jClass;
    }

   /**
    * Both arguments must be non-null, but only jClass is kept; moduleName is validated and then
    * dropped.
    */
   public ClassReference(Class<?> jClass, String moduleName) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      this.jClass = jClass;

   }

   @Override
   public boolean equals(Object other) {
        // Two references are equal when their wrapped classes are equal, so two instances built
        // over String.class compare equal, whatever moduleName each was given.
        return other instanceof ClassReference && Intrinsics.areEqual(this.getValueType(), ((ClassReference)other).getValueType());
   }

   @Override
   public int hashCode() {
      return this.getValueType().hashCode();
   }

   @Override
   public String toString() {
      return this.getValueType().toString() + " (Kotlin reflection is not available)";
   }
}
