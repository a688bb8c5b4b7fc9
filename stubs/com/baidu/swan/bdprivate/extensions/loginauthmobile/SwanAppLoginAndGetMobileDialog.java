/*
 * Stand-in for the mini-program (swan) engine's sign-in dialog base (sign-in is a plain stand-in):
 * the dialog fragment the phone login dialog extends.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

/**
 * A sign-in dialog that may also ask to share the phone number. Subclasses inflate the view and
 * handle the login; this base keeps the shared state, shows the plain toasts and closes.
 */
public class SwanAppLoginAndGetMobileDialog extends DialogFragment {
    /**
     * Told how the login ended: 0 success, -1 failure, 1010 cancelled.
     */
    public interface DialogCallback {
        void onLoginResult(int result);
    }

    public Activity mActivity;
    public View mRootView;
    public CheckBox mPhoneNumAuthSwitch;
    public CheckBox mSharedPhoneNumAuthSwitch;
    public boolean mPhoneNumAuthSwitchChecked;
    public boolean mSharedPhoneNumAuthSwitchChecked;
    public TextView mServiceText;
    public TextView mSharedServiceText;
    public JSONObject mJSONSharedAuthorization;
    public String mSharedAuthorization;
    public String mAppId;
    public String mLaunchFrom;
    public int mPhoneNumAuthDefaultStatus;
    public boolean mIsNightMode;
    public DialogCallback mDialogCallback;
    private boolean mFinishActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public void setDialogCallback(DialogCallback callback) {
        mDialogCallback = callback;
    }

    /**
     * Whether closing the dialog also finishes the activity.
     */
    public void setFinishActivity(boolean finishActivity) {
        mFinishActivity = finishActivity;
    }

    public void finishDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
        if (mFinishActivity && mActivity != null) {
            mActivity.finish();
        }
    }

    public void handleLogin() {
    }

    public void inflateView(LayoutInflater inflater, ViewGroup container) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            inflateView(inflater, container);
            updateUI();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void reInitPhoneNumberAuthSwitchAndLoginBtnView() {
    }

    public void refreshUI(boolean reInitPhoneNumberAuthSwitch) {
        if (reInitPhoneNumberAuthSwitch) {
            reInitPhoneNumberAuthSwitchAndLoginBtnView();
        }
        updateUI();
    }

    public void updateUI() {
    }

    public void setPhoneAuthSwitch() {
    }

    public void setSharedServiceText() {
    }

    public void showAuthTipToast() {
        if (mActivity != null) {
            Toast.makeText(mActivity, com.baidu.swan.apps.R.string.swanapp_phonenum_checkbox_tip, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAuthLoginToast() {
        if (mActivity != null) {
            Toast.makeText(mActivity, com.baidu.swan.apps.R.string.swanapp_unchecked_auth_tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the text as a link to the address, at the given position of the builder.
     */
    public SpannableStringBuilder addClickableText(SpannableStringBuilder builder, int start, String text, String url) {
        builder.insert(start, text);
        builder.setSpan(new URLSpan(url), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
