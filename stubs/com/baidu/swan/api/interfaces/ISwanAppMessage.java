/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.content.Intent;

public interface ISwanAppMessage {
    void sendAliZhiMaPayCallback(Object obj, String str);

    void sendDecpPayCallback(Object obj, String str);

    void sendNightModeState();

    void sendPackageChangedState(Intent intent);

    void sendQuickPayResult(Object obj, String str);

    void sendWxMiniProgramPayCallback(Object obj, String str);

    void sendWxPayCallback(Object obj, String str);
}
