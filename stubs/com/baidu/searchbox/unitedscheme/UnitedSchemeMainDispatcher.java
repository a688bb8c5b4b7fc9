/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme;

import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;

public class UnitedSchemeMainDispatcher {
    public Object setDynamicDispatcher(String text, UnitedSchemeSwanAppDispatcher unitedSchemeSwanAppDispatcher) {
        return null;
    }

    public void dispatch(Object value, UnitedSchemeEntity unitedSchemeEntity) {
    }
}
