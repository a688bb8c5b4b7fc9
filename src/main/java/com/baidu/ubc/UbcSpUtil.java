/*
 * A singleton facade over key-value storage. Each getter and setter forwards its key and value
 * unchanged to the matching UBCHelper static method, and the class holds no state of its own.
 */
package com.baidu.ubc;

public class UbcSpUtil {
   private UbcSpUtil() {
   }

   /**
    * The instance is created when Holder is first touched, which happens on the first call here.
    * JVM class initialization makes it a single instance.
    */
   public static UbcSpUtil getInstance() {
      return UbcSpUtil.Holder.INSTANCE;
   }

   public int getInt(String key, int defaultValue) {
      return UBCHelper.getInt(key, defaultValue);
   }

   public long getLong(String key, long defaultValue) {
      return UBCHelper.getLong(key, defaultValue);
   }

   public String getString(String key, String defaultValue) {
      return UBCHelper.getString(key, defaultValue);
   }

   public void putInt(String key, int value) {
      UBCHelper.putInt(key, value);
   }

   public void putLong(String key, long value) {
      UBCHelper.putLong(key, value);
   }

   public void putString(String key, String value) {
      UBCHelper.putString(key, value);
   }

   /**
    * The holder idiom delays construction until getInstance runs, without any explicit locking.
    */
   public static final class Holder {
      public static final UbcSpUtil INSTANCE = new UbcSpUtil();

      private Holder() {
      }
   }
}
