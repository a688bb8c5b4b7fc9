/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;
import org.json.JSONObject;

/**
 * Stand-in for the mini-program engine's scheme action base (no mini-program calls it here): an
 * action registered on a dispatcher under its path, handling the calls a mini-program makes.
 */
public abstract class SwanAppAction {
    public final UnitedSchemeBaseDispatcher mDispatcher;
    public final String mName;

    public SwanAppAction(UnitedSchemeBaseDispatcher dispatcher, String name) {
        mDispatcher = dispatcher;
        mName = name;
    }

    /**
     * Handles one call of the action; true when it was handled.
     */
    public abstract boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler,
            SwanApp swanApp);

    public static JSONObject getParamAsJo(UnitedSchemeEntity unitedSchemeEntity, String text) {
        return null;
    }
}
