/*
 * Receives the auto-sign lookup outcome: a raw result string or an error.
 */
package com.baidu.swan.apps.pay.autosign;

public interface GetAutoSignInfoCallback {
    void onFail(String str);

    void onSuccess(String str);
}
