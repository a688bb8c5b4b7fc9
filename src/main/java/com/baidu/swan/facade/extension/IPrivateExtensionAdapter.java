/*
 * Private-side extension contract with a default that contributes only an ad request action and no
 * API modules. HostExtensionManager returns PrivateExtensionAdapter rather than this nested
 * default.
 */
package com.baidu.swan.facade.extension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.facade.ad.AdRequestAction;

import java.util.Map;

public interface IPrivateExtensionAdapter extends ISwanExtensionAdapter {

    class DefaultPrivateExtensionAdapter implements IPrivateExtensionAdapter {

        @Override
        public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
            // The action is built with the same dispatcher it is registered on.
            dispatcher.regAction(new AdRequestAction(dispatcher));
        }

        @Nullable
        @Override
        public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext context) {
            // Null rather than an empty map; SwanAppExtendSchemeImpl null-checks it before
            // merging.
            return null;
        }

        @Nullable
        @Override
        public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext context) {
            return null;
        }
    }
}
