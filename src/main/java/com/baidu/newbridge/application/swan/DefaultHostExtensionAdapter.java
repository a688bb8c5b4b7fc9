/*
 * Supplies the host's extension hooks to the swan framework. The two module getters pass the API
 * context straight to SwanApi$$ModulesProvider and return its maps unchanged. regActions adds four
 * host-side scheme actions to the dispatcher it is given, and each action is built with that same
 * dispatcher.
 */
package com.baidu.newbridge.application.swan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.application.swan.exaction.GetUserInfoAction;
import com.baidu.newbridge.application.swan.exaction.NaPowerAction;
import com.baidu.newbridge.application.swan.exaction.NaRouterAction;
import com.baidu.newbridge.application.swan.exaction.OpenFileAction;
import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.facade.extension.IHostExtensionAdapter;

import java.util.Map;

@Service
public class DefaultHostExtensionAdapter implements IHostExtensionAdapter {

    public DefaultHostExtensionAdapter() {
    }

    @Override
    @Nullable
    public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext context) {
        return SwanApi$$ModulesProvider.getV8ApiModules(context);
    }

    @Nullable
    @Override
    public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext context) {
        return SwanApi$$ModulesProvider.getWebviewApiModules(context);
    }

    @Override
    public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
        // Every call registers a fresh instance of each of the four actions, in this order, so
        // calling it twice on one dispatcher registers them again.
        dispatcher.regAction(new OpenFileAction(dispatcher));
        dispatcher.regAction(new GetUserInfoAction(dispatcher));
        dispatcher.regAction(new NaRouterAction(dispatcher));
        dispatcher.regAction(new NaPowerAction(dispatcher));
    }
}
