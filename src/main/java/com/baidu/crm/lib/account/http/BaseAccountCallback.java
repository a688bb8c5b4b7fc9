/*
 * Typed result callback: onSuccess gets the whole response envelope, and onFailure gets a message
 * plus zero or more status codes.
 */
package com.baidu.crm.lib.account.http;

public interface BaseAccountCallback<T> {

    void onSuccess(BaseAccountResponse<T> response);

    void onFailure(String errorMsg, int... statusCode);
}
