/*
 * Binds the openFile scheme path to an action whose handle reads the params as JSON. It returns
 * false whether or not the params are present, and it never sends a callback or status.
 */
package com.baidu.newbridge.application.swan.exaction;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

import org.json.JSONObject;

/**
 * 端能力
 */
public class OpenFileAction extends SwanAppAction {
    /**
     * This is the scheme path that the constructor passes to the dispatcher for this action.
     */
    public final static String ACTION_TYPE = "/swanAPI/openFile";

    public OpenFileAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, ACTION_TYPE);
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler, SwanApp swanApp) {
        JSONObject params = UnitedSchemeUtility.optParamsAsJo(entity);
        if (params == null) {
            return false;
        }

        return false;
    }
}
