/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.debug.interfaces;

import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

public interface IDebugActionReg {
    void regActions(UnitedSchemeSwanAppDispatcher dispatcher);
}
