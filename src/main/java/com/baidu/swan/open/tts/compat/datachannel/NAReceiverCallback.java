/*
 * Abstract callback that subclasses implement to receive an action name with its string data.
 */
package com.baidu.swan.open.tts.compat.datachannel;

public abstract class NAReceiverCallback {
    public abstract void onReceive(String action, String data);
}
