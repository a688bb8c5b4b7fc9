/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.event;

import com.baidu.swan.apps.core.container.JSContainer;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;

public class JSEventDispatcher {
    public static void dispatchJSEvent(JSContainer jSContainer, SwanAppCommonMessage swanAppCommonMessage) {
    }
}
