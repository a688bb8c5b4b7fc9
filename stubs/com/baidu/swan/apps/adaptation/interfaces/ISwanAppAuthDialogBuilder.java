/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;

import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;

import org.json.JSONObject;

/**
 * The engine's ISwanAppAuthDialogBuilder:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppAuthDialogBuilder {
    SwanAppAlertDialog.Builder getAuthDialogBuilder(Context context, SwanApp currentApp, ScopeInfo wantedScope,
            JSONObject rightResultData, DialogInterface.OnClickListener listener);

    Pair<String, String> getUserInfo(JSONObject rightResultData);

    boolean isFaceScopeDetail(ScopeInfo scopeInfo);

    boolean isShowScopeDetail(ScopeInfo scopeInfo);

    boolean isShowComplaintEntrance();

    void openFeedBackPage();
}
