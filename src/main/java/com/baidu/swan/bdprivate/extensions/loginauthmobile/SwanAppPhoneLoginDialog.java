/*
 * Shows a login dialog that merges SMS phone login with phone-number authorization and, when
 * present, a shared authorization. inflateView builds the views and agreement text. handleLogin
 * wires the two checkboxes, starts the SMS flow through AccountUtils with a callback, and lays an
 * AccountSmsLoginView and a tap-catching mask over the input area. The flags
 * mPhoneNumAuthSwitchChecked and mSharedPhoneNumAuthSwitchChecked are written by the checkbox
 * listeners and read by the login callback to pick a result code and statistics values. refreshUI
 * removes the login view and mask before handleLogin adds them again, and finishDialog, onDismiss
 * and onDestroyView each close the SMS view.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppKeyboardUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.BdBaseImageView;
import com.baidu.swan.apps.R;
import com.baidu.swan.bdprivate.account.AccountUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序内部的手机号登录以及手机号授权登录合并的Dialog展示类
 */
public class SwanAppPhoneLoginDialog extends SwanAppLoginAndGetMobileDialog {
    public static final String TAG = "SwanAppPhoneLoginDialog";
    public static final String SWAN_APP_LOGIN_SRC = "smMaskLogin";
    /**
     * Target of the clickable agreement span that setServiceText appends after the tip text.
     */
    public static final String PASS_ACCOUNT_AGREE = "https://passport.example/static/passpc-account/html/protocal.html";

    /**
     * Read once by inflateView to decide whether the back arrow appears, and again on every system
     * back press, so setBackView must run before the view is inflated.
     */
    public boolean mIsShowBackView;
    /**
     * Only switches how onFailure ends: when true the dialog just closes and no -1 result is sent.
     */
    public boolean mIsRegister = false;

    public BdBaseImageView mClose;
    public BdBaseImageView mBackView;
    public FrameLayout mSmsLoginViewLayout;
    public EditText mSmsPhoneView;
    /**
     * Plain view created in inflateView and laid over the phone input while the authorization box
     * is unchecked, so taps reach its toast listener instead of the disabled field.
     */
    public View mInputMaskView;
    public AccountSmsLoginView mSmsLoginView;
    /**
     * Mask size in dp, converted with dp2px in handleLogin: 80 dp tall with 40 dp left and right
     * margins, full width otherwise.
     */
    public static final int INPUT_MASK_VIEW_HEIGHT = 80;
    public static final int INPUT_MASK_VIEW_MARGIN = 40;
    public TextView mTitle;

    /**
     * Syncs the checkbox state, then clears the SMS view's input 150 ms later. The runnable reads
     * the field again when it runs rather than capturing the view.
     */
    private void refreshPhoneNumAuthoStatus() {
        setPhoneAuthSwitch();
        mSmsLoginView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSmsLoginView != null) {
                    mSmsLoginView.clean();
                }
            }
        }, 150);
    }

    private void setServiceText() {
        // Builds "tip + clickable agreement label"; the span starts at the builder's current
        // length, so it covers only the appended label.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append(getString(R.string.swanapp_service_agreement_tip));
        addClickableText(builder, builder.length(), getString(R.string.swanapp_service_agreement_baidu),
                PASS_ACCOUNT_AGREE);
        // Without LinkMovementMethod the clickable span would draw but ignore taps.
        mServiceText.setMovementMethod(LinkMovementMethod.getInstance());
        mServiceText.setText(builder);
        setSharedServiceText();
    }

    /**
     * 关闭时释放自定义登录资源
     */
    @Override
    public void finishDialog() {
        // Releases the SMS login view before the base class closes the dialog.
        if (mSmsLoginView != null) {
            mSmsLoginView.close();
        }
        super.finishDialog();
    }

    @Override
    public void handleLogin() {
        // The authorization box starts visible and treated as checked. Unchecking it disables the
        // phone field, shows the mask and toasts a tip chosen by the shared box's state.
        // Re-checking hides the mask, enables the field and reopens the keyboard.
        if (mPhoneNumAuthSwitch != null) {
            mPhoneNumAuthSwitch.setVisibility(View.VISIBLE);
            mPhoneNumAuthSwitchChecked = true;

            mPhoneNumAuthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //点击去掉勾勾以后手机号输入框的动作
                    mPhoneNumAuthSwitchChecked = isChecked;
                    if (isChecked) {
                        mInputMaskView.setVisibility(View.GONE);
                        mSmsPhoneView.setEnabled(true);
                        mSmsLoginView.requestFocusAndShowKeyBoard();
                    } else {
                        mInputMaskView.setVisibility(View.VISIBLE);
                        // A fresh listener is set on each uncheck, so only the latest one stays
                        // attached to the mask.
                        mInputMaskView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SwanAppUtils.postOnUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        UniversalToast.makeText(mActivity, R.string.swanapp_unchecked_auth_tip)
                                                .showToast(true);
                                    }
                                });
                            }
                        });
                        mSmsPhoneView.setEnabled(false);
                        if (mSharedPhoneNumAuthSwitchChecked) {
                            showAuthTipToast();
                        } else {
                            showAuthLoginToast();
                        }
                    }
                }
            });
        }

        // Shown only when shared authorization data is present. Checking it while the phone box is
        // unchecked also checks the phone box. setChecked fires that box's own listener, which
        // unmasks and enables the input. Unchecking the shared box leaves the phone box alone.
        if (mSharedPhoneNumAuthSwitch != null && mJSONSharedAuthorization != null) {
            mSharedPhoneNumAuthSwitch.setVisibility(View.VISIBLE);
            mSharedPhoneNumAuthSwitchChecked = true;

            mSharedPhoneNumAuthSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //勾选共享授权时同步勾选手机号授权
                    mSharedPhoneNumAuthSwitchChecked = isChecked;
                    if (isChecked && !mPhoneNumAuthSwitchChecked) {
                        if (mPhoneNumAuthSwitch != null) {
                            mPhoneNumAuthSwitch.setChecked(true);
                            mPhoneNumAuthSwitchChecked = true;
                        }
                        showAuthTipToast();
                    }
                }
            });
        }

        // Passes {"sms_login":"native"} URL-encoded as the query. If JSON building or encoding
        // fails, queryString stays null and is passed as null.
        JSONObject object = new JSONObject();
        String queryString = null;
        try {
            object.put("sms_login", "native");
            queryString = URLEncoder.encode(object.toString(), "utf-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AccountUtils.startSmsViewLogin(getContext(), new SwanAppPhoneLoginCallback() {
            @Override
            public void onSuccess() {
                StaticsData data = new StaticsData();
                data.setType("click").setLoginPage("telLogin").setLoginResult("succ_agree")
                        .setLaunchFrom(mLaunchFrom).setAppId(mAppId);
                // Shared-auth statistic: "0" when no shared authorization exists, otherwise "1" if
                // its box is checked and "-1" if not.
                if (TextUtils.isEmpty(mSharedAuthorization)) {
                    data.setSharedAuth("0");
                } else {
                    data.setSharedAuth(mSharedPhoneNumAuthSwitchChecked ? "1" : "-1");
                }
                LoginAndGetMobileStatics.onLoginAndGetMobile(data);
                if (mActivity != null && mActivity.getWindow() != null) {
                    SwanAppKeyboardUtils.forceHiddenSoftInput(mActivity, mActivity.getWindow()
                            .getDecorView().getWindowToken());
                }
                // Result code 1010 reports login with shared authorization granted, 0 plain
                // success. The failure path reports -1.
                if (mDialogCallback != null) {
                    if (mSharedPhoneNumAuthSwitchChecked) {
                        mDialogCallback.onLoginResult(1010);
                    } else {
                        mDialogCallback.onLoginResult(0);
                    }
                }
            }

            @Override
            public void onFailure() {
                StaticsData data = new StaticsData();
                data.setType("click").setLoginPage("telLogin").setLoginResult("fail")
                        .setLaunchFrom(mLaunchFrom).setAppId(mAppId);
                LoginAndGetMobileStatics.onLoginAndGetMobile(data);
                // During registration a failure just closes the dialog. Otherwise the caller gets
                // -1 and the soft keyboard is hidden.
                if (mIsRegister) {
                    finishDialog();
                } else {
                    if (mDialogCallback != null) {
                        mDialogCallback.onLoginResult(-1);
                    }
                    if (mActivity != null && mActivity.getWindow() != null) {
                        SwanAppKeyboardUtils.forceHiddenSoftInput(mActivity, mActivity.getWindow()
                                .getDecorView().getWindowToken());
                    }
                }
            }

            @Override
            public void onCheckCodeViewHide() {
                // Restores the checkboxes when the verification-code step hides. The shared box
                // returns only if shared authorization text exists. The agreement texts hidden in
                // onCheckCodeViewShow are not set visible here.
                mPhoneNumAuthSwitch.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mSharedAuthorization)) {
                    mSharedPhoneNumAuthSwitch.setVisibility(View.VISIBLE);
                }
                setPhoneAuthSwitch();
            }

            @Override
            public void onCheckCodeViewShow() {
                mPhoneNumAuthSwitch.setVisibility(View.GONE);
                mSharedPhoneNumAuthSwitch.setVisibility(View.GONE);
                mServiceText.setVisibility(View.GONE);
                mSharedServiceText.setVisibility(View.GONE);
            }
        }, queryString);
        // The SMS view is created after the login flow starts, then attached to the input layout.
        mSmsLoginView = new AccountSmsLoginView(getContext());
        mSmsLoginViewLayout.addView(mSmsLoginView);

        // Looked up after the SMS view is attached under mRootView. Both checkbox listeners and
        // reInitPhoneNumberAuthSwitchAndLoginBtnView enable or disable this field.
        mSmsPhoneView = (EditText) mRootView.findViewById(R.id.phone);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                SwanAppUIUtils.dp2px(INPUT_MASK_VIEW_HEIGHT));
        params.setMargins(SwanAppUIUtils.dp2px(INPUT_MASK_VIEW_MARGIN), 0, SwanAppUIUtils.dp2px
                (INPUT_MASK_VIEW_MARGIN), 0);
        // Added last so it stacks above the SMS view inside the FrameLayout. It starts hidden
        // until the authorization box is unchecked.
        mSmsLoginViewLayout.addView(mInputMaskView, params);
        mInputMaskView.setVisibility(View.GONE);
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mRootView = inflater.inflate(R.layout.swan_app_login_and_getphonenum_dialog_layout, container, false);
        mClose = (BdBaseImageView) mRootView.findViewById(R.id.close);
        mBackView = (BdBaseImageView) mRootView.findViewById(R.id.back);
        mPhoneNumAuthSwitch = (CheckBox) mRootView.findViewById(R.id.phonenum_autho_switch);
        mSharedPhoneNumAuthSwitch = (CheckBox) mRootView.findViewById(R.id.phonenum_autho_shared_switch);
        // The shared checkbox and both agreement texts start hidden. handleLogin shows the shared
        // box only when shared authorization data exists.
        mSharedPhoneNumAuthSwitch.setVisibility(View.GONE);
        mSmsLoginViewLayout = (FrameLayout) mRootView.findViewById(R.id.login_input_layout);
        mInputMaskView = new View(getContext());
        mTitle = (TextView) mRootView.findViewById(R.id.title);
        mServiceText = (TextView) mRootView.findViewById(R.id.user_service_agreement);
        mServiceText.setVisibility(View.GONE);
        mSharedServiceText = (TextView) mRootView.findViewById(R.id.user_shared_service_agreement);
        mSharedServiceText.setVisibility(View.GONE);
        setServiceText();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishDialog();
            }
        });
        if (mIsShowBackView) {
            mBackView.setVisibility(View.VISIBLE);
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back arrow keeps the host activity alive, closes this dialog and pops
                    // the fragment back stack at once to return to the previous page. It logs a
                    // "show" event for the quick-login page.
                    setFinishActivity(false);
                    finishDialog();
                    FragmentManager manager = getFragmentManager();
                    if (manager != null) {
                        manager.popBackStackImmediate();
                    }
                    StaticsData data = new StaticsData();
                    data.setType("show").setLoginPage("quickLogin").setLoginResult(null).
                            setLaunchFrom(mLaunchFrom).setAppId(mAppId).setSharedAuth(TextUtils.isEmpty
                            (mSharedAuthorization) ? "0" : "1");
                    LoginAndGetMobileStatics.onLoginAndGetMobile(data);
                }
            });
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(mActivity, getTheme()) {
            @Override
            public void onBackPressed() {
                // The system back key finishes the activity only when no back arrow is shown. With
                // a back arrow it behaves like tapping that arrow.
                setFinishActivity(!mIsShowBackView);
                finishDialog();
                if (mIsShowBackView) {
                    FragmentManager manager = getFragmentManager();
                    if (manager != null) {
                        manager.popBackStackImmediate();
                    }
                    StaticsData data = new StaticsData();
                    data.setType("show").setLoginPage("quickLogin").setLoginResult(null).
                            setLaunchFrom(mLaunchFrom).setAppId(mAppId).setSharedAuth(TextUtils.isEmpty
                            (mSharedAuthorization) ? "0" : "1");
                    LoginAndGetMobileStatics.onLoginAndGetMobile(data);
                }

            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class fills mRootView. The checkbox sync and delayed clear then run on the
        // built views.
        super.onCreateView(inflater, container, savedInstanceState);
        refreshPhoneNumAuthoStatus();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the SMS view on view teardown as well, since the dialog can go away without
        // finishDialog.
        if (mSmsLoginView != null) {
            mSmsLoginView.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mSmsLoginView != null) {
            mSmsLoginView.close();
        }
        super.onDismiss(dialog);
    }

    /**
     * 按默认状态重置手机号授权开关及手机号输入框
     */
    @Override
    public void reInitPhoneNumberAuthSwitchAndLoginBtnView() {
        // Acts only when the default status is 1. Then the box is unchecked and the field
        // disabled, and the rest is left as is. setChecked(false) also fires the listener
        // registered in handleLogin when the box was checked, which shows the mask and a toast.
        if (mPhoneNumAuthDefaultStatus == 1) {
            mPhoneNumAuthSwitch.setChecked(false);
            mPhoneNumAuthSwitchChecked = false;
            mSmsPhoneView.setEnabled(false);
        }
    }

    @Override
    public void refreshUI(boolean reInitPhoneNumberAuthSwitch) {
        super.refreshUI(reInitPhoneNumberAuthSwitch);
        // The old SMS view and the mask must leave the layout before handleLogin adds them again.
        // Re-adding the same mask while it still has a parent would throw IllegalStateException.
        if (mSmsLoginViewLayout != null) {
            if (mSmsLoginView != null) {
                mSmsLoginView.close();
                mSmsLoginViewLayout.removeView(mSmsLoginView);
            }
            mSmsLoginViewLayout.removeView(mInputMaskView);
        }
        handleLogin();
    }

    /**
     * 决定是否展示返回按钮，默认值为false
     */
    public void setBackView(boolean isShow) {
        // Call before the view is created. The back arrow's visibility is decided only once, in
        // inflateView.
        mIsShowBackView = isShow;
    }

    @Override
    public void updateUI() {
        // Picks dark or light drawables and colors from mIsNightMode for every themed view, and
        // does nothing when resources are unavailable.
        Resources resources = getContext().getResources();
        if (resources == null) {
            return;
        }
        mClose.setImageDrawable(resources.getDrawable(mIsNightMode ? R.drawable
                .swanapp_login_dialog_close_dark : R.drawable.swanapp_login_dialog_close));
        mBackView.setImageDrawable(resources.getDrawable(R.drawable
                .aiapps_action_bar_back_selector));
        mTitle.setTextColor(resources.getColor(mIsNightMode ? R.color
                .aiapps_login_dialog_title_dark : R.color.aiapps_login_dialog_title));

        mPhoneNumAuthSwitch.setTextColor(resources.getColor(mIsNightMode ? R.color
                .aiapps_login_dialog_title_dark : R.color.swan_app_color_999999));
        mPhoneNumAuthSwitch.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(mIsNightMode ? R.drawable.aiapp_login_and_phonenum_autho_selector_dark
                        : R.drawable.aiapp_login_and_phonenum_autho_selector),
                null, null, null);

        mSharedPhoneNumAuthSwitch.setTextColor(resources.getColor(mIsNightMode ? R.color
                .aiapps_login_dialog_title_dark : R.color.swan_app_color_999999));
        mSharedPhoneNumAuthSwitch.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(mIsNightMode ? R.drawable.aiapp_login_and_phonenum_autho_selector_dark
                        : R.drawable.aiapp_login_and_phonenum_autho_selector),
                null, null, null);
        mServiceText.setBackgroundResource(mIsNightMode ? R.drawable.aiapps_auth_dialog_detail_bg_dark : R.drawable
                .aiapps_auth_dialog_detail_bg);
        mServiceText.setTextColor(getContext().getResources().getColor(mIsNightMode ? R.color
                .aiapps_login_dialog_title_dark : R.color.swan_app_color_999999));

        mSharedServiceText.setBackgroundResource(mIsNightMode ? R.drawable.aiapps_auth_dialog_detail_bg_dark
                : R.drawable.aiapps_auth_dialog_detail_bg);
        mSharedServiceText.setTextColor(getContext().getResources().getColor(mIsNightMode ? R.color
                .aiapps_login_dialog_title_dark : R.color.swan_app_color_999999));
    }

    /**
     * Events the SMS login flow reports back. The check-code events hide the authorization boxes
     * and agreement texts while the verification-code step shows, and bring the boxes back when it
     * hides.
     */
    public interface SwanAppPhoneLoginCallback {
        void onSuccess();

        void onFailure();

        void onCheckCodeViewHide();

        void onCheckCodeViewShow();
    }
}
