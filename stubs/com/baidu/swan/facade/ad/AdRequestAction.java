/*
 * Stand-in for the mini-program (swan) engine's ad request action; ads are a plain stand-in: no ad is requested.
 */
package com.baidu.swan.facade.ad;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

/**
 * The action registered under "/swanAPI/adRequest"; it handles no call.
 */
public class AdRequestAction extends SwanAppAction {

    public AdRequestAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, "/swanAPI/adRequest");
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler, SwanApp swanApp) {
        return false;
    }
}
