/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;

import org.json.JSONObject;

/**
 * The engine's base of the auth dialog builders. The engine builds the dialog's views; none are
 * built here, so the view getters answer null and the builders' custom parts stay out. What the
 * subclasses set (custom view, positive button state) is kept.
 */
public abstract class AbstractSwanAppAuthDialogMaker {
    public static final Companion Companion = new Companion();

    private FrameLayout mAuthCustomView;
    private View mMultiAuthCustomView;
    private TextView mMultiAuthAgreementView;
    private TextView mSubExplainView;
    private TextView mAuthNameView;
    private View mCustomView;
    private JSONObject mOpenData;
    private SwanApp mSwanApp;
    private float mTargetRadio = 1f;
    private boolean mPosButtonState = true;
    private int mPosButtonListener;

    /**
     * Keeps the app and the open data, then hands back a builder for the dialog.
     */
    public SwanAppAlertDialog.Builder getAuthDialogBuilder(Context context, SwanApp swanApp, ScopeInfo scopeInfo,
            JSONObject openData, DialogInterface.OnClickListener listener) {
        mSwanApp = swanApp;
        mOpenData = openData;
        initCustomView(context, scopeInfo);
        return new SwanAppAlertDialog.Builder(context);
    }

    public abstract void initCustomView(Context context, ScopeInfo scopeInfo);

    public void initBaseView(View rootView, Context context, ScopeInfo scopeInfo) {
    }

    public void initScopeExplain(View rootView, Context context, ScopeInfo scopeInfo) {
    }

    public void setSubExplainInfoForLayout(TextView subExplainView, ScopeInfo scopeInfo) {
    }

    /**
     * The text with [start, end) drawn in the given colour; a colour that does not parse leaves it
     * plain.
     */
    public CharSequence createSpanText(CharSequence text, String url, String color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        try {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 33);
        } catch (RuntimeException e) {
            // 颜色无法解析时保持原样
        }
        return spannable;
    }

    public FrameLayout getMAuthCustomView() {
        return mAuthCustomView;
    }

    public View getMMultiAuthCustomView() {
        return mMultiAuthCustomView;
    }

    public TextView getMMultiAuthAgreementView() {
        return mMultiAuthAgreementView;
    }

    public TextView getMSubExplainView() {
        return mSubExplainView;
    }

    public TextView getMAuthNameView() {
        return mAuthNameView;
    }

    public View getMCustomView() {
        return mCustomView;
    }

    public void setMCustomView(View customView) {
        mCustomView = customView;
    }

    public JSONObject getMOpenData() {
        return mOpenData;
    }

    public SwanApp getMSwanApp() {
        return mSwanApp;
    }

    public float getMTargetRadio() {
        return mTargetRadio;
    }

    public boolean getPosButtonState() {
        return mPosButtonState;
    }

    public void setPosButtonState(boolean enabled) {
        mPosButtonState = enabled;
    }

    /**
     * Which result the positive button reports (the builders use 2, shared, and -1).
     */
    public void setPosButtonListener(int which) {
        mPosButtonListener = which;
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean getDEBUG() {
            return SwanAppLibConfig.DEBUG;
        }
    }
}
