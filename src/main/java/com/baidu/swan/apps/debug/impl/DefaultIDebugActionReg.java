/*
 * Serves as the registrar that SwanDebugRuntime.getDebugActionReg returns, leaving the given
 * scheme dispatcher unchanged.
 */
package com.baidu.swan.apps.debug.impl;

import com.baidu.swan.apps.debug.interfaces.IDebugActionReg;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

/**
 * 默认的调试action注册实现，不注册任何action
 */
public class DefaultIDebugActionReg implements IDebugActionReg {
    @Override
    public void regActions(UnitedSchemeSwanAppDispatcher dispatcher) {
    }
}
