/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.extension;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

import java.util.Map;

/**
 * Stand-in for the mini-program engine's extension point (no mini-program runs here): the API
 * modules a host adds, and the scheme actions it registers.
 */
public interface ISwanExtensionAdapter {

    Map<String, Object> getV8ApiModules(ISwanApiContext context);

    Map<String, Object> getWebviewApiModules(ISwanApiContext context);

    void regActions(UnitedSchemeSwanAppDispatcher dispatcher);
}
