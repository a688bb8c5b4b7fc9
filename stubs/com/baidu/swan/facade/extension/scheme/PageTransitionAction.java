/*
 * Stand-in for the mini-program (swan) engine's page-transition scheme action; no mini-program page runs here.
 */
package com.baidu.swan.facade.extension.scheme;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

/**
 * The action registered under "/swanAPI/pageTransition"; it handles no call.
 */
public class PageTransitionAction extends SwanAppAction {

    public PageTransitionAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, "/swanAPI/pageTransition");
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler, SwanApp swanApp) {
        return false;
    }
}
