/*
 * OkHttp interceptor that saves cookies from each response's Set-Cookie headers into the
 * preferences set that AddCookiesInterceptor reads. A new cookie replaces any stored cookie with
 * the same name. It runs after the request completes and returns the response unchanged.
 */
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
                // Keeps the first cookie that HttpCookie.parse finds in each header, in its
                // toString form. A malformed header makes parse throw IllegalArgumentException,
                // which escapes intercept.
                cookies.add(HttpCookie.parse(header).get(0).toString());
            }

            if(context!=null){
                SharedPreferences prefs = context.getSharedPreferences("sharedpreferences_accountlib", Context.MODE_PRIVATE);
                HashSet<String> newNames = new HashSet<>();
                for (String cookie : cookies) {
                    newNames.add(cookieName(cookie));
                }
                // Builds a new set rather than changing the one getStringSet returned, which
                // Android says must not be modified. Old entries whose name matches a new cookie
                // are dropped, so stored {a=1, b=2} plus new {b=3} gives {a=1, b=3}.
                HashSet<String> merged = new HashSet<>();
                for (String old : prefs.getStringSet("sp_key_cookies", new HashSet<String>())) {
                    if (!newNames.contains(cookieName(old))) {
                        merged.add(old);
                    }
                }
                merged.addAll(cookies);
                SharedPreferences.Editor sp = prefs.edit();
                sp.putStringSet("sp_key_cookies", merged);
                // commit writes synchronously, so the AddCookiesInterceptor on the next request
                // reads the updated set.
                sp.commit();
            }
        }

        return originalResponse;
    }

    private static String cookieName(String cookie) {
        // The name is the text before the first '=', or the whole string when there is no '='.
        int i = cookie.indexOf('=');
        return i < 0 ? cookie : cookie.substring(0, i);
    }
}
