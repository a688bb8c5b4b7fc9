/*
 * Abstract single-mode login screen with a two-step image captcha. onCreate inflates the layout,
 * reads the appId and paasAppId params and binds views. It then builds one extended LoginSession
 * on the application context with remember disabled, runs the initLoginMode and initLayout hooks
 * and requests the first captcha. requestVerifyCode resets that session and fetches a code, and
 * only its success fetches the Base64 image. Input watchers track focus per field to show clear
 * buttons, and enable the login button only while username, password and code all hold text.
 */
package com.baidu.crm.lib.account.sample;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.crm.lib.account.R;
import com.baidu.crm.lib.account.common.Base64ImageDecoder;
import com.baidu.crm.lib.account.common.ErrorCode;
import com.baidu.crm.lib.account.login.ExtendedLoginBuilder;
import com.baidu.crm.lib.account.login.LoginConfig;
import com.baidu.crm.lib.account.login.LoginSession;
import com.baidu.crm.lib.account.login.RequestCallback;
import com.baidu.crm.lib.account.login.Response;
import com.baidu.crm.lib.account.login.VerifyCodeResult;
import com.baidu.crm.lib.account.login.VerifyImageResult;
import com.baidu.crm.lib.account.view.VerifyImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Subclasses supply the logo, config, layout and login hooks; doLogin runs after a login-button
 * tap hides the keyboard.
 */
public abstract class UCLoginActivity extends BABaseActivity {
    protected TextView loginButton;
    protected EditText usernameInput;
    protected EditText passwordInput;
    protected CheckBox rememberPwdCheckBox;
    protected ScrollView loginScroll;
    protected LinearLayout inputLayout;
    protected ImageView moreUserImage;
    protected View clearPasswordButton;
    protected View clearUsernameButton;
    protected View userStatusView;
    protected EditText verifyCodeInput;
    protected VerifyImage verifyCodeImage;
    protected ImageView logoImage;
    protected TextView forgetPwdText;
    protected TextView enteringText;
    protected TextView licenseText;

    /**
     * Created once in onCreate and reused; it is reset before every captcha request rather than
     * replaced.
     */
    private LoginSession loginSession;

    private String appId = "";
    private String paasAppId = "";

    protected abstract void initLoginMode();

    protected abstract LoginConfig getLoginConfig();

    protected abstract int getLogoResId();

    protected abstract void onForgetPwdClick();

    protected abstract void initLayout();

    protected abstract void doLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_login);

        this.appId = this.getStringParam("appId");
        this.paasAppId = this.getStringParam("paasAppId");
        // A missing appId is only logged; the screen still starts.
        if (TextUtils.isEmpty(this.appId)) {
            Log.e("UCLoginActivity: ", "app id为空");
        }
        // Views are bound before the session is built and before the subclass hooks, so
        // initLoginMode and initLayout see bound fields; the session exists before
        // requestVerifyCode dereferences it.
        this.initViews();
        // getLoginConfig is called here, before initLoginMode and initLayout, so a subclass must
        // be able to return its config at this point.
        loginSession = ExtendedLoginBuilder.create(getApplicationContext(), getLoginConfig(), false).build();
        this.initLoginMode();
        this.initLayout();
        // The first captcha is requested as the screen opens, after initLayout.
        this.requestVerifyCode();
    }


    private void initViews() {
        this.loginButton = (TextView) this.findViewById(R.id.btn_login);
        this.usernameInput = (EditText) this.findViewById(R.id.edit_username);
        this.passwordInput = (EditText) this.findViewById(R.id.edit_password);
        this.rememberPwdCheckBox = (CheckBox) this.findViewById(R.id.remember_pwd_cb);
        this.loginScroll = (ScrollView) this.findViewById(R.id.layout_login_scroll);
        this.inputLayout = (LinearLayout) this.findViewById(R.id.layout_login_input);
        this.moreUserImage = (ImageView) this.findViewById(R.id.img_more_user);
        this.clearPasswordButton = this.findViewById(R.id.delete_psw);
        this.clearUsernameButton = this.findViewById(R.id.delete_usename);
        this.userStatusView = this.findViewById(R.id.user_status);
        this.verifyCodeInput = (EditText) this.findViewById(R.id.edit_verify_code);
        this.verifyCodeImage = (VerifyImage) this.findViewById(R.id.verify_code_image);
        this.logoImage = (ImageView) this.findViewById(R.id.logo_image);
        // getLogoResId is called while views are bound, before the session and the subclass hooks.
        this.logoImage.setImageResource(this.getLogoResId());
        this.enteringText = (TextView) this.findViewById(R.id.tv_entering);
        this.licenseText = (TextView) this.findViewById(R.id.license_tv);
        this.forgetPwdText = (TextView) this.findViewById(R.id.forget_pwd);
        this.clearPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UCLoginActivity.this.passwordInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.clearUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UCLoginActivity.this.usernameInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.forgetPwdText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UCLoginActivity.this.onForgetPwdClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.verifyCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taps while an image is loading are ignored, so this button does not start
                // overlapping requests.
                if (!UCLoginActivity.this.verifyCodeImage.isLoading()) {
                    UCLoginActivity.this.requestVerifyCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The keyboard is hidden before the subclass's doLogin runs.
                UCLoginActivity.this.hideKeyboard();
                UCLoginActivity.this.doLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both text fields get clear-button handling; the captcha field below only re-checks the
        // login button.
        this.bindInputWatcher(this.usernameInput, this.clearUsernameButton);
        this.bindInputWatcher(this.passwordInput, this.clearPasswordButton);
        this.verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                UCLoginActivity.this.updateLoginButton();
            }
        });
    }

    /**
     * Focus is kept as a Boolean tag under the key R.id.btn_login; the text watcher reads it so
     * that typing shows the clear button only in the focused field, and a missing tag counts as
     * unfocused.
     */
    private void bindInputWatcher(final EditText input, final View clearButton) {
        input.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        UCLoginActivity.this.updateLoginButton();
                        // Empty text always hides the clear button, focused or not.
                        if (TextUtils.isEmpty(input.getText().toString())) {
                            clearButton.setVisibility(View.GONE);
                        } else {
                            if (input.getTag(R.id.btn_login) != null && (Boolean) input.getTag(R.id.btn_login)) {
                                clearButton.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
        // Gaining focus shows the clear button only if there is text; losing focus always hides
        // it.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(input.getText().toString())) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                // Written after the branch, so the watcher sees the new focus state on the next
                // edit.
                input.setTag(R.id.btn_login, hasFocus);

            }
        });
    }

    /**
     * No trimming: a field of only spaces counts as filled. With all three non-empty the button is
     * enabled at alpha 1.0, otherwise disabled at 0.3.
     */
    protected void updateLoginButton() {
        if (!this.isEmptyText(this.usernameInput)
                && !this.isEmptyText(this.passwordInput)&& !this.isEmptyText(this.verifyCodeInput)) {
            this.setLoginButtonEnabled(true, 1.0f);
        } else {
            this.setLoginButtonEnabled(false, 0.3f);
        }
    }

    private void setLoginButtonEnabled(boolean enabled, float alpha) {
        this.loginButton.setEnabled(enabled);
        this.loginButton.setAlpha(alpha);
    }

    private boolean isEmptyText(EditText input) {
        return TextUtils.isEmpty(input.getText().toString());
    }

    /**
     * peekDecorView may return null before the window has a decor view; then the keyboard is left
     * alone.
     */
    private void hideKeyboard() {
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Order matters: the typed code is cleared, the session reset and the loading state shown
     * before the code fetch, and the image is fetched only after that succeeds.
     */
    protected void requestVerifyCode() {
        // Clearing the field fires its watcher, which disables the login button.
        this.clearVerifyCode();
        this.loginSession.reset();
        this.verifyCodeImage.showLoading();
        LoginSession.fetchVerifyCode(this.loginSession, new RequestCallback<VerifyCodeResult>() {
            @Override
            public void onSuccess(Response<VerifyCodeResult> response) {
                UCLoginActivity.this.loadVerifyImage();
            }

            @Override
            public void onFailure(String message, int... errorCode) {
                // Failure shows the server message, or the fixed text when it is empty, and leaves
                // the image in its error state.
                UCLoginActivity.this.showErrorMessage(message, "出现错误，验证码取不到啦，请稍后再试");
                UCLoginActivity.this.verifyCodeImage.showError();
            }
        });
    }


    /**
     * Short toast centred on screen with no offset.
     */
    protected void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * message is preferred; showMesage is used only when message is null or empty.
     */
    protected void showErrorMessage(String message, String showMesage) {
        if (TextUtils.isEmpty(message))
            showToast(showMesage);
        else
            showToast(message);
    }


    /**
     * The null check lets this run even if called before initViews binds the field.
     */
    protected void clearVerifyCode() {
        if (this.verifyCodeInput != null) {
            this.verifyCodeInput.setText("");
        }
    }

    /**
     * Second captcha step: a non-empty Base64 string is decoded into the image; a null response,
     * null data or empty string shows the error state instead.
     */
    protected void loadVerifyImage() {
        LoginSession.fetchVerifyImage(this.loginSession, new RequestCallback<VerifyImageResult>() {
            @Override
            public void onSuccess(Response<VerifyImageResult> response) {
                if (response == null || response.data == null) {
                    UCLoginActivity.this.verifyCodeImage.showError();
                } else {
                    if (!TextUtils.isEmpty(response.data.imageData)) {
                        UCLoginActivity.this.verifyCodeImage.setImage(Base64ImageDecoder.decode(response.data.imageData));
                    } else {
                        UCLoginActivity.this.verifyCodeImage.showError();
                    }
                }
            }

            @Override
            public void onFailure(String message, int... errorCode) {
                // With no error code, the image only shows the error state.
                if (errorCode.length > 0) {
                    // Only the first code is checked. On SYS_BUSY the whole two-step request is
                    // restarted, which resets the session again, and each further busy reply
                    // starts another round. Any other code shows a fixed toast that ignores
                    // message.
                    if (errorCode[0] == ErrorCode.SYS_BUSY.getStatus()) {
                        UCLoginActivity.this.showErrorMessage(message, ErrorCode.SYS_BUSY.getText() + "，请重试");
                        UCLoginActivity.this.requestVerifyCode();
                    } else {
                        UCLoginActivity.this.showToast("验证码获取失败，请点击重试");
                        UCLoginActivity.this.verifyCodeImage.showError();
                    }

                } else {
                    UCLoginActivity.this.verifyCodeImage.showError();
                }
            }
        });
    }


}
