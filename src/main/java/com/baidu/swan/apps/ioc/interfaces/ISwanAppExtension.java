package com.baidu.swan.apps.ioc.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

import java.util.Map;

/**
 * SwanApp 的一些扩展功能接口管理
 */
public interface ISwanAppExtension {
    /**
     * V8 Native 侧 API 的注册
     *
     * @param apiContext API 上下文
     */
    @Nullable
    Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext apiContext);

    /**
     * JS Core 侧的 API 注册
     *
     * @param apiContext API 上下文
     */
    @Nullable
    Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext apiContext);

    /**
     * 跨进程调用模块的注册
     */
    @Nullable Map<Class, Object> getProcessCallModules();

    /**
     * 注册 SwanApp Scheme。
     *
     * @param manager 统一 Scheme 代理类，用于注册 Action 扩展能力。
     */
    void regActions(final UnitedSchemeSwanAppDispatcher manager);

    /**
     * 默认实现
     */
    public class DefaultSwanAppExtensionImpl implements ISwanAppExtension {

        /**
         * Returns null, so no V8-side API modules are registered by default. Callers must accept a
         * null map.
         */
        @Override
        public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext apiContext) {
            return null;
        }

        /**
         * Also null: no WebView-side API modules are registered by default.
         */
        @Override
        public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext apiContext) {
            return null;
        }

        /**
         * Null means no cross-process call modules are registered.
         */
        @Nullable
        @Override
        public Map<Class, Object> getProcessCallModules() {
            return null;
        }

        /**
         * Registers no scheme actions and leaves the dispatcher unchanged.
         */
        @Override
        public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
        }
    }
}
