/*
 * Assembles the app's extension points by combining the private and host adapters obtained from
 * HostExtensionManager. Module lookups query the private adapter first, then the host adapter, and
 * merge both results into a fresh HashMap, skipping null results. Action registration runs
 * private, then host, then two built-in actions on the shared dispatcher.
 */
package com.baidu.swan.facade.extension;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppExtension;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.facade.extension.scheme.PageTransitionAction;
import com.baidu.swan.open.tts.action.SwanTTSAction;

import java.util.HashMap;
import java.util.Map;

@Service
@Singleton
public class SwanAppExtendSchemeImpl implements ISwanAppExtension {
    @Override
    public Map<Class, Object> getProcessCallModules() {
        return null;
    }

    @Override
    public Map<String, Object> getV8ApiModules(@NonNull ISwanApiContext context) {
        Map<String, Object> privateAdapterV8Modules =
                HostExtensionManager.getPrivateExtensionAdapter().getV8ApiModules(context);
        Map<String, Object> hostAdapterV8Modules = HostExtensionManager.getHostExtensionAdapter().getV8ApiModules(context);

        // Host entries are copied last, so on a key clash they overwrite private ones: private
        // {"a"=1} and host {"a"=2} give {"a"=2}. With both null the result is an empty map, never
        // null.
        Map<String, Object> modules = new HashMap<>();
        if (privateAdapterV8Modules != null) {
            modules.putAll(privateAdapterV8Modules);
        }
        if (hostAdapterV8Modules != null) {
            modules.putAll(hostAdapterV8Modules);
        }
        return modules;
    }

    @Override
    public Map<String, Object> getWebviewApiModules(@NonNull ISwanApiContext context) {
        Map<String, Object> privateAdapterWebModules =
                HostExtensionManager.getPrivateExtensionAdapter().getWebviewApiModules(context);
        Map<String, Object> hostAdapterWebModules =
                HostExtensionManager.getHostExtensionAdapter().getWebviewApiModules(context);

        // Same merge order and null handling as the V8 lookup, so host web modules win on
        // duplicate keys.
        Map<String, Object> modules = new HashMap<>();
        if (privateAdapterWebModules != null) {
            modules.putAll(privateAdapterWebModules);
        }
        if (hostAdapterWebModules != null) {
            modules.putAll(hostAdapterWebModules);
        }
        return modules;
    }

    @Override
    public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
        HostExtensionManager.getPrivateExtensionAdapter().regActions(dispatcher);
        HostExtensionManager.getHostExtensionAdapter().regActions(dispatcher);

        // The built-in TTS and page-transition actions are added only after both adapters have
        // registered theirs.
        dispatcher.regAction(new SwanTTSAction(dispatcher));
        dispatcher.regAction(new PageTransitionAction(dispatcher));
    }
}
