/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;
import android.net.Uri;

import com.baidu.swan.apps.util.typedbox.TypedCallback;

import org.json.JSONObject;

/**
 * Sharing for mini-programs, provided by the host.
 */
public interface ISwanAppSocialShare {
    void getCurPageShareLink(TypedCallback<String> onLink, TypedCallback<String> onError);

    void share(Context context, JSONObject content, OnShareListener listener);

    void startSystemScreenShowShareActivity(Context context, String title, Uri image);

    /**
     * Receives how a share ended.
     */
    interface OnShareListener {
        void onShareSuccess();

        void onShareFailed();
    }
}
