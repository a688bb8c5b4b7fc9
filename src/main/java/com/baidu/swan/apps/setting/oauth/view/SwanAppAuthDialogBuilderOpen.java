/*
 * Supplies the authorization-dialog behaviour: building the dialog is delegated to the shared
 * SwanAppAuthDialogUtils singleton, while the other methods read user details from the
 * authorization result JSON and classify scopes by id. The complaint entrance is always reported
 * hidden, and the feedback-page hook does nothing.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAuthDialogBuilder;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.setting.oauth.SwanAppAuthDialogUtils;

import org.json.JSONObject;

/**
 * @file
 * @brief {@link ISwanAppAuthDialogBuilder} 接口的实现
 */
public class SwanAppAuthDialogBuilderOpen implements ISwanAppAuthDialogBuilder {
    /**
     * {@inheritDoc}
     */
    @Override
    public SwanAppAlertDialog.Builder getAuthDialogBuilder(Context context, SwanApp currentApp, ScopeInfo wantedScope, JSONObject rightResultData, DialogInterface.OnClickListener listener) {
        // All arguments, including the click listener, pass through unchanged, so the dialog's
        // look and behaviour come entirely from the shared utility.
        return SwanAppAuthDialogUtils.INSTANCE.getAuthDialogBuilder(context, currentApp, wantedScope, rightResultData, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Pair<String, String> getUserInfo(JSONObject rightResultData) {
        // Returns null when the result data is null or has no "userinfo" object, so callers must
        // handle a missing pair.
        JSONObject userInfo = rightResultData != null ? rightResultData.optJSONObject("userinfo") : null;
        if (userInfo == null) {
            return null;
        }
        // optString yields an empty string rather than null for an absent key, so the pair's
        // elements are never null.
        String nickName = userInfo.optString("nickname");
        String avatarUrl = userInfo.optString("headimgurl");
        return new Pair<>(nickName, avatarUrl);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFaceScopeDetail(ScopeInfo scopeInfo) {
        // TextUtils.equals is null-tolerant, so a scope with a null id is simply not a face scope.
        return scopeInfo != null && (TextUtils.equals(scopeInfo.id, "ppcert") ||
                TextUtils.equals(scopeInfo.id, "mapp_i_face_verify"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShowScopeDetail(ScopeInfo scopeInfo) {
        // Only the one multi-authorize id counts; any other id, or a null scope, gives false.
        return scopeInfo != null && TextUtils.equals(scopeInfo.id, "scope_multi_authorize");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShowComplaintEntrance() { return false; }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openFeedBackPage() { }
}
