/*
 * Raw-typed Retrofit callback that passes a BaseAccountResponse to its listener field by the same
 * rules as the inline callbacks in PAASAccountRequest. Status 0 goes to onSuccess and any other
 * status to onFailure with the message and status. HTTP errors, empty bodies and network failures
 * go to onFailure with an empty message.
 */
package com.baidu.crm.lib.account.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PAASAccountRequestCallback implements Callback<BaseAccountResponse> {
    /**
     * Set directly by code in the same package before the call is enqueued; a null listener makes
     * every outcome silent.
     */
    BaseAccountCallback listener;

    @Override
    public void onResponse(Call<BaseAccountResponse> call, Response<BaseAccountResponse> response) {
        // Prevents a second report when the listener's onSuccess throws inside the try.
        boolean dispatched = false;
        try {
            if (response != null && response.isSuccessful() && response.body() != null) {
                if (response.body().status == 0) {
                    if (listener != null) {
                        dispatched = true;
                        listener.onSuccess(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(response.body().msg, response.body().status);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFailure("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null && !dispatched) {
                listener.onFailure("");
            }
        }
    }

    @Override
    public void onFailure(Call<BaseAccountResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onFailure("");
        }
    }
}
