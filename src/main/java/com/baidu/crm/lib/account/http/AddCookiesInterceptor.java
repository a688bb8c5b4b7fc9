/*
 * OkHttp interceptor that adds the cookies saved by ReceivedCookiesInterceptor to each outgoing
 * request as one Cookie header, reading the same preferences file and key.
 */
package com.baidu.crm.lib.account.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {
    private Context context;

    public  AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences("sharedpreferences_accountlib", Context.MODE_PRIVATE);
            // With no saved set, or a null context, the request goes out without an added Cookie
            // header.
            HashSet<String> cookies = (HashSet<String>) sp.getStringSet("sp_key_cookies", null);
            if (cookies != null){
                StringBuilder cookieStr = new StringBuilder();
                for (String cookie : cookies) {
                    // Each stored name=value is followed by a semicolon, so {a=1, b=2} becomes
                    // a=1;b=2; in set iteration order. Only cookie names are logged.
                    cookieStr.append(cookie).append(";");
                    Log.d("AddCookiesInterceptor", "Adding Header: " + cookie.split("=", 2)[0]);
                }
                builder.addHeader("Cookie", cookieStr.toString());
            }
        }

        return chain.proceed(builder.build());
    }
}
