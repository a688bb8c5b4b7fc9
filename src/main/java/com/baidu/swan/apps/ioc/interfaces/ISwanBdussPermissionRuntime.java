/*
 * Exposes one flag for whether BDUSS may be used, and Default always denies it. The key constant
 * is declared both on the interface and on Companion with the same value.
 */
package com.baidu.swan.apps.ioc.interfaces;

/**
 * 是否允许使用 BDUSS
 */
public interface ISwanBdussPermissionRuntime {

    boolean isAllowUseBduss();

    /**
     * 是否允许使用 BDUSS 的 key 名称
     */
    String KEY_ALLOW_USE_BDUSS = "isAllowUseBduss";

    /**
     * Singleton created eagerly in Companion's static initializer; the private constructor stops
     * other instances from being made.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    final class Default implements ISwanBdussPermissionRuntime {
        @Override
        public boolean isAllowUseBduss() {
            return false;
        }
    }

    final class Companion {
        public static final String KEY_ALLOW_USE_BDUSS = "isAllowUseBduss";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
