/*
 * Lazily builds one shared UBCContext with double-checked locking on the class, and the volatile
 * field publishes it to other threads.
 */
package com.baidu.newbridge.crash;

public class UBCContext_Factory {

      public volatile static UBCContext instance = null;

      private UBCContext_Factory() {
      }

      public static UBCContext get() {
          if (instance == null) {
              synchronized (UBCContext_Factory.class) {
                  if (instance == null) {
                      instance = new UBCContext();
                  }
              }
          }
          return instance;
      }
}
