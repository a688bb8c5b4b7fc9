/*
 * Lazily creates one shared CommonParamContext with double-checked locking on the class, and the
 * volatile field makes the built object visible to every thread.
 */
package com.baidu.newbridge.crash;

public class CommonParamContext_Factory {
      public volatile static CommonParamContext instance = null;

      private CommonParamContext_Factory() {
      }

      public static CommonParamContext get() {
          if (instance == null) {
              synchronized (CommonParamContext_Factory.class) {
                  if (instance == null) {
                      instance = new CommonParamContext();
                  }
              }
          }
          return instance;
      }
}
