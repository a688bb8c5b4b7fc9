/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.components.coverview.voice;

import com.baidu.searchbox.unitedscheme.CallbackHandler;

public class SwanAppVoiceTouchListener {
    public SwanAppVoiceTouchListener(SwanAppVoiceCoverViewComponentModel swanAppVoiceCoverViewComponentModel, CallbackHandler callbackHandler) {
    }
}
