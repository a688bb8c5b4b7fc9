/*
 * Stand-in for the mini-program (swan) engine's text-to-speech scheme action. No mini-program
 * runs here, so no TTS call arrives and no callback handler is ever kept.
 */
package com.baidu.swan.open.tts.action;

import android.content.Context;

import androidx.core.util.Pair;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The TTS action; keeps, per app key, the callback name and handler of the app that asked for
 * status callbacks.
 */
public class SwanTTSAction extends SwanAppAction {

    private static final Map<String, Pair<String, CallbackHandler>> CALLBACK_HANDLERS = new ConcurrentHashMap<>();

    public SwanTTSAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, "/swanAPI/tts");
    }

    public static Map<String, Pair<String, CallbackHandler>> getCallbackHandlerMap() {
        return CALLBACK_HANDLERS;
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler handler, SwanApp swanApp) {
        return false;
    }
}
