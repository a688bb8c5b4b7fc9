/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.account.SwanAppAccountStatusChangedListener;
import android.app.Activity;
import android.os.Bundle;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;

/**
 * The engine's ISwanAppAccount:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppAccount {
    /**
     * The device id in its encrypted form.
     */
    String getEncryptionDeviceIdentity(Context context);

    /**
     * The device id.
     */
    String getDeviceIdentity(Context context);

    /**
     * The signed-in user's nickname (first) and avatar URL (second); null when nobody is signed in.
     */
    default android.util.Pair<String, String> getUserInfo() {
        return null;
    }

    public static class BindPhoneNumberCallback {
        public void onFinish() {
        }
    }

    public static class CheckPhoneNumberStatusCallback {
        public void onCheckFail() {
        }

        public void onCheckSuccess(boolean hasBindPhone) {
        }
    }

    public static class InvokeScene {
    }

    default void addLoginStatusChangedListener(SwanAppAccountStatusChangedListener switanAppAccountStatusChangedListener) {
    }

    default void bindPhoneNumber(ISwanAppAccount.BindPhoneNumberCallback bindPhoneNumberCallback) {
    }

    default void cacheBduss() {
    }

    default void checkPhoneNumberStatus(ISwanAppAccount.CheckPhoneNumberStatusCallback checkPhoneNumberStatusCallback) {
    }

    default String getAccountIdentity(Context context) {
        return null;
    }

    default String getBdussExpiredMsg() {
        return null;
    }

    default String getCacheBduss() {
        return null;
    }

    default String getUserIdentity(Context context) {
        return null;
    }

    default boolean isGuestLogin(Context context) {
        return false;
    }

    default boolean isLoggedIn(Context context) {
        return false;
    }

    default void login(Activity activity, Bundle bundle, OnSwanAppLoginResultListener onSwanAppLoginResultListener) {
    }

    default void loginAndGetMobile(OnSwanAppLoginResultListener onSwanAppLoginResultListener) {
    }

    default void onAppBackGround(boolean background) {
    }

    default String setBdussInCookieIfNeed(String url, String cookie, ISwanAppAccount.InvokeScene invokeScene) {
        return null;
    }
}
