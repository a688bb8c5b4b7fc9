/*
 * Maps a raw ResponseBody call onto a CommonCallback using only the HTTP status code. Any code of
 * 400 or more becomes onError with that code, and any lower code becomes onSuccess(null). A
 * transport failure becomes onError with code 0, and the body is never read.
 */
package com.baidu.crm.lib.account.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommonResponseBodyCallback implements Callback<ResponseBody> {
    CommonCallback accountCallback;

    @Override
    public void onResponse(Call<ResponseBody> call,
                           Response<ResponseBody> response) {
        if (accountCallback != null) {
            if (response.code() >= 400) {
                accountCallback.onError(null, response.code(), null);
                return;
            }
            accountCallback.onSuccess(null);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (accountCallback != null) {
            accountCallback.onError(null, 0, null);
        }
    }
}
