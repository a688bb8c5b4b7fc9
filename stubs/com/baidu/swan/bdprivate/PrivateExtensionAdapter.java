/*
 * Stand-in for the mini-program (swan) engine's private extension adapter: the private APIs and
 * actions of the engine's own host. None of them exist here, so it adds no module and no action.
 */
package com.baidu.swan.bdprivate;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.facade.extension.IPrivateExtensionAdapter;

import java.util.Map;

/**
 * Adds the private API modules and actions; there are none.
 */
public class PrivateExtensionAdapter implements IPrivateExtensionAdapter {

    @Override
    public Map<String, Object> getV8ApiModules(ISwanApiContext context) {
        return null;
    }

    @Override
    public Map<String, Object> getWebviewApiModules(ISwanApiContext context) {
        return null;
    }

    @Override
    public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
    }
}
