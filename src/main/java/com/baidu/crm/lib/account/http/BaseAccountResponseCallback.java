/*
 * Adapts a Retrofit callback for BaseAccountResponse into a BaseAccountCallback, so each response
 * ends in one success or one failure call. A body with status 0 goes to onSuccess. A non-zero
 * status goes to onFailure with the server message and status. An unsuccessful response, a null
 * response or body, a transport failure, or an exception thrown before onSuccess each give
 * onFailure with an empty message.
 */
package com.baidu.crm.lib.account.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("rawtypes")
class BaseAccountResponseCallback implements Callback<BaseAccountResponse> {
    BaseAccountCallback accountCallback;

    @Override
    public void onResponse(Call<BaseAccountResponse> call,
                           Response<BaseAccountResponse> response) {
        // Set just before onSuccess, so an exception thrown inside the caller's onSuccess is only
        // printed and does not also trigger onFailure.
        boolean dispatched = false;
        try {
            if (response == null || !response.isSuccessful() || response.body() == null) {
                if (accountCallback != null) {
                    accountCallback.onFailure("");
                }
                return;
            }

            if (response.body().status == 0) {
                if (accountCallback != null) {
                    dispatched = true;
                    accountCallback.onSuccess(response.body());
                }
            } else {
                if (accountCallback != null) {
                    accountCallback.onFailure(response.body().message, response.body().status);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (accountCallback != null && !dispatched) {
                accountCallback.onFailure("");
            }
        }
    }

    @Override
    public void onFailure(Call<BaseAccountResponse> call, Throwable t) {
        if (accountCallback != null) {
            accountCallback.onFailure("");
        }
    }
}
