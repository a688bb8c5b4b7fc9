/*
 * Two static final string literals hold the login page and address-choosing page addresses; being
 * compile-time constants, they are copied into calling code when it compiles, so changing them
 * means recompiling the callers.
 */
package com.baidu.swan.apps.alliance.login;

import android.annotation.SuppressLint;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SwanAppAllianceLoginUrlConstants {
    @SuppressLint("BDOfflineUrl")
    public static final String ALLIANCE_CHOOSE_ADDRESS_URL = "https://login-api.example/oss/addr/static/index";
    @SuppressLint("BDOfflineUrl")
    public static final String ALLIANCE_LOGIN_URL = "https://login-api.example/oss/static/open_source_login_v4.html";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
}
