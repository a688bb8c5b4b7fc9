/*
 * Untyped result callback; onError carries a user-facing message, a numeric code and separate
 * debug text that may be null.
 */
package com.baidu.crm.lib.account.http;

public interface CommonCallback {
    void onSuccess(Object response);

    void onError(String msg, int code, String debugMsg);
}
