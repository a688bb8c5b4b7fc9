package com.baidu.crm.lib.account.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {
    private Context context;

    public  ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(HttpCookie.parse(header).get(0).toString());
            }

            if(context!=null){
                SharedPreferences.Editor sp = context.getSharedPreferences("sharedpreferences_accountlib", Context.MODE_PRIVATE).edit();
                sp.putStringSet("sp_key_cookies", cookies);
                sp.commit();
            }
        }

        return originalResponse;
    }
}
