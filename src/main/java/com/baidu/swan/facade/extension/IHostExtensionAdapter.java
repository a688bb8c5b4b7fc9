/*
 * Host-side extension contract, plus a no-op default. SwanAppExtendSchemeImpl skips the default's
 * null module maps, so it adds nothing to the merged results.
 */
package com.baidu.swan.facade.extension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

import java.util.Map;

public interface IHostExtensionAdapter extends ISwanExtensionAdapter {

    class DefaultHostExtensionAdapter implements IHostExtensionAdapter {

        @Nullable
        @Override
        public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext context) {
            return null;
        }

        @Nullable
        @Override
        public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext context) {
            return null;
        }

        /**
         * Registers nothing, leaving the dispatcher unchanged by the host side.
         */
        @Override
        public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
        }
    }
}
