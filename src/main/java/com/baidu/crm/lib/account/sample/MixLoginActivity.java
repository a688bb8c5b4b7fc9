/*
 * Abstract login screen that switches between two login modes, each backed by its own
 * LoginSession, and drives a two-step image captcha. onCreate inflates the layout and reads the
 * appId and paasAppId params. It then calls initViews, initComponents and initLoginMode in that
 * order, so the subclass hooks see bound views. The session exists only after switchLoginType
 * builds it; requestVerifyCode resets that session, fetches a code and then its Base64 image.
 * Moving focus off the username reuses a cached login type for that account or asks the subclass
 * through fetchLoginType, and the login button is enabled only while all three inputs hold text.
 */
package com.baidu.crm.lib.account.sample;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.baidu.crm.lib.account.login.LoginTypeCallback;
import com.baidu.crm.lib.account.login.RequestCallback;
import com.baidu.crm.lib.account.login.Response;
import com.baidu.crm.lib.account.login.SimpleLoginBuilder;
import com.baidu.crm.lib.account.login.VerifyCodeResult;
import com.baidu.crm.lib.account.login.VerifyImageResult;
import com.baidu.crm.lib.account.view.LoginTypeChangeListener;
import com.baidu.crm.lib.account.view.LoginTypeView;
import com.baidu.crm.lib.account.view.VerifyImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses provide the components, mode setup, config, logo, forgot-password action, doLogin and
 * fetchLoginType; this class owns view binding, the captcha and mode switching.
 */
public abstract class MixLoginActivity extends BABaseActivity {
    protected TextView loginButton;
    protected RelativeLayout userNameLayout;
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
    protected LoginTypeView loginTypeView;
    protected CheckBox showPasswordCheckBox;
    protected CheckBox agreementCheckBox;
    protected View agreementLayout;
    /**
     * Null until switchLoginType runs; requestVerifyCode dereferences it, so a login type must be
     * chosen before any captcha request.
     */
    private LoginSession loginSession;
    /**
     * Current mode: -1 before any choice, then 0 for the simple builder or 1 for the extended one.
     */
    protected int loginType = -1;
    protected int savedLoginType = -1;
    private String appId = "";
    private String paasAppId = "";
    private Map<String, Object> params = new HashMap<String, Object>();

    /**
     * Mode chosen per trimmed username, filled when the user picks a type in loginTypeView and
     * read when the username field loses focus, so a known account skips fetchLoginType.
     */
    private Map<String, Integer> loginTypeByAccount = new HashMap<String, Integer>();

    protected abstract void initComponents();

    protected abstract void initLoginMode();

    protected abstract LoginConfig getLoginConfig();

    protected abstract int getLogoResId();

    protected abstract void onForgetPwdClick();

    protected abstract void doLogin();

    /**
     * Passed to ExtendedLoginBuilder when the extended session is built; the simple builder does
     * not take it.
     */
    protected boolean isRememberEnabled() {
        return false;
    }


    /**
     * Trimmed, so "a " and "a" share one entry in loginTypeByAccount.
     */
    protected String getUsername() {
        return this.usernameInput.getText().toString().trim();
    }

    /**
     * Hands the lookup for an account not yet in loginTypeByAccount to the subclass's
     * fetchLoginType.
     */
    private void queryLoginType(String account) {
        this.fetchLoginType(account, new LoginTypeCallback() {


        });
    }


    protected abstract void fetchLoginType(String account, LoginTypeCallback callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews sets listeners on views from this layout, so it must contain every id looked
        // up there, including logintype and login_error.
        this.setContentView(R.layout.layout_login_mix);

        // A missing appId is only logged; startup continues.
        this.appId = this.getStringParam("appId");
        this.paasAppId = this.getStringParam("paasAppId");

        if (TextUtils.isEmpty(this.appId)) {
            Log.e("UCLoginActivity: ", "app id为空");
        }
        // initViews runs first so the view fields are bound before the subclass hooks run.
        this.initViews();
        this.initComponents();
        this.initLoginMode();
    }

    private void initViews() {
        this.loginButton = (TextView) this.findViewById(R.id.btn_login);
        this.userNameLayout = (RelativeLayout) this.findViewById(R.id.layout_user_name);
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
        // The logo comes from the subclass, so getLogoResId is called during onCreate, before
        // initComponents.
        this.logoImage.setImageResource(this.getLogoResId());
        this.enteringText = (TextView) this.findViewById(R.id.tv_entering);
        this.licenseText = (TextView) this.findViewById(R.id.license_tv);
        this.loginTypeView = (LoginTypeView) this.findViewById(R.id.logintype);
        this.forgetPwdText = (TextView) this.findViewById(R.id.forget_pwd);
        this.showPasswordCheckBox = (CheckBox) this.findViewById(R.id.show_psw);
        this.agreementCheckBox = (CheckBox) this.findViewById(R.id.agreement);
        agreementLayout = this.findViewById(R.id.layout_agreement);


        this.clearPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MixLoginActivity.this.passwordInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.clearUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MixLoginActivity.this.usernameInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.forgetPwdText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MixLoginActivity.this.onForgetPwdClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.verifyCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taps while an image is still loading are ignored, so this button does not start
                // a second code request on top of a running one.
                if (!MixLoginActivity.this.verifyCodeImage.isLoading()) {
                    MixLoginActivity.this.requestVerifyCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MixLoginActivity.this.hideKeyboard();
                MixLoginActivity.this.doLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The username has no show-password box, so null is passed and the watcher skips that
        // step.
        this.bindInputWatcher(this.usernameInput, this.clearUsernameButton, null);
        this.bindInputWatcher(this.passwordInput, this.clearPasswordButton, this.showPasswordCheckBox);
        // The captcha field only re-checks the login button; it has no clear button.
        this.verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MixLoginActivity.this.updateLoginButton();
            }
        });

        this.loginTypeView.setListener(new LoginTypeChangeListener() {
            @Override
            public void onLoginTypeChanged(int type) {
                // force is false, so the picker stays visible after the user's own choice.
                MixLoginActivity.this.switchLoginType(type, false);
                // The choice is cached under the current trimmed username, even an empty one.
                MixLoginActivity.this.loginTypeByAccount.put(getUsername(), type);
            }
        });


        this.showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches move the cursor to the end after swapping the transformation
                // method; a failure there is printed and ignored.
                if (isChecked) {
                    MixLoginActivity.this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    try {
                        MixLoginActivity.this.passwordInput.setSelection(MixLoginActivity.this.passwordInput.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MixLoginActivity.this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    try {
                        MixLoginActivity.this.passwordInput.setSelection(MixLoginActivity.this.passwordInput.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // login_error is looked up only here and sends taps to the overridable onLoginErrorClick.
        this.findViewById(R.id.login_error).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MixLoginActivity.this.onLoginErrorClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    protected void onLoginErrorClick() {

    }


    /**
     * peekDecorView returns null if the window has no decor view yet; then nothing is done.
     */
    private void hideKeyboard() {
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Sequence: clear the typed code, reset the session, show the loading state, then fetch a
     * code; only on success is the image fetched, so the image is requested for the session just
     * reset.
     */
    protected void requestVerifyCode() {
        this.clearVerifyCode();
        this.loginSession.reset();
        this.verifyCodeImage.showLoading();
        // Emptying the field fires its watcher, which disables the login button until a new code
        // is typed.
        this.verifyCodeInput.setText("");
        LoginSession.fetchVerifyCode(this.loginSession, new RequestCallback<VerifyCodeResult>() {
            @Override
            public void onSuccess(Response<VerifyCodeResult> response) {
                MixLoginActivity.this.loadVerifyImage();
            }

            @Override
            public void onFailure(String message, int... errorCode) {
                MixLoginActivity.this.showErrorMessage(message, "出现错误，验证码取不到啦，请稍后再试");
                MixLoginActivity.this.verifyCodeImage.showError();
            }
        });
    }

    /**
     * Second captcha step: decodes the Base64 image into verifyCodeImage, and falls back to the
     * error state when the response, its data or the image string is missing.
     */
    protected void loadVerifyImage() {
        LoginSession.fetchVerifyImage(this.loginSession, new RequestCallback<VerifyImageResult>() {
            @Override
            public void onSuccess(Response<VerifyImageResult> response) {
                if (response == null || response.data == null) {
                    MixLoginActivity.this.verifyCodeImage.showError();
                } else {
                    if (!TextUtils.isEmpty(response.data.imageData)) {
                        MixLoginActivity.this.verifyCodeImage.setImage(Base64ImageDecoder.decode(response.data.imageData));
                    } else {
                        MixLoginActivity.this.verifyCodeImage.showError();
                    }
                }
            }

            @Override
            public void onFailure(String message, int... errorCode) {
                // With no error code, no message is shown, only the error state.
                if (errorCode.length > 0) {
                    // Only the first error code is checked; SYS_BUSY shows the server message or
                    // the busy text plus a retry hint, and any other code shows a fixed toast that
                    // ignores message.
                    if (errorCode[0] == ErrorCode.SYS_BUSY.getStatus()) {
                        MixLoginActivity.this.showErrorMessage(message, ErrorCode.SYS_BUSY.getText() + "，请重试");
                        MixLoginActivity.this.verifyCodeImage.showError();
                    } else {
                        MixLoginActivity.this.showToast("验证码获取失败，请点击重试");
                        MixLoginActivity.this.verifyCodeImage.showError();
                    }

                } else {
                    MixLoginActivity.this.verifyCodeImage.showError();
                }
            }
        });
    }

    /**
     * Wires one input's clear button, plus the show-password box for the password field. Focus is
     * stored as a Boolean tag keyed by R.id.btn_login, so text changes show the clear button only
     * while the field is focused; e.g. text set on an unfocused field keeps the button hidden.
     */
    private void bindInputWatcher(final EditText input, final View clearButton, final CheckBox showPasswordCheckBox) {
        input.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        MixLoginActivity.this.updateLoginButton();
                        // Empty text always hides the clear button and shows the show-password box
                        // again; non-empty text leaves the box as it was.
                        if (TextUtils.isEmpty(input.getText().toString())) {
                            clearButton.setVisibility(View.GONE);
                            if (null != showPasswordCheckBox) {
                                showPasswordCheckBox.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The tag is null before the first focus change, which counts as
                            // unfocused.
                            if (input.getTag(R.id.btn_login) != null && (Boolean) input.getTag(R.id.btn_login)) {
                                clearButton.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(input.getText().toString())) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus hides the clear button; for the username it also resolves the
                    // login mode: a cached type is applied directly, otherwise the subclass is
                    // asked.
                    clearButton.setVisibility(View.GONE);
                    if (input == usernameInput) {
                        String account = MixLoginActivity.this.getUsername();
                        if (!TextUtils.isEmpty(account)) {
                            Integer loginType = MixLoginActivity.this.loginTypeByAccount.get(account);
                            if (loginType == null) {
                                MixLoginActivity.this.queryLoginType(account);
                            } else {
                                MixLoginActivity.this.switchLoginType(loginType, false);
                            }
                        }
                    }
                }
                // Stored after the branch so the text watcher reads the latest focus state.
                input.setTag(R.id.btn_login, hasFocus);
            }
        });
    }


    /**
     * isEmptyText does not trim, so a field holding only spaces counts as filled; e.g. username
     * "a", password " ", code "1" enables the button at full opacity, while any empty field
     * disables it at 0.3.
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
     * Returns false only when the same mode 0 or 1 is requested again and a session exists; then
     * nothing is rebuilt. Mode 1 builds an extended session, 0 a simple one, and any other value
     * shows the picker, selects 1 and builds an extended session. force hides the picker in every
     * branch except that fallback. Example: loginType -1 and newType 7 give loginType 1, which
     * differs from -1, so a new captcha is requested.
     */
    protected boolean switchLoginType(int newType, boolean force) {

        int previousType = loginType;
        // If loginType equals newType but loginSession is null, the session is still built below.
        if (previousType == newType && (newType == 0 || newType == 1)) {
            if (null != loginSession) {
                if (force) {
                    loginTypeView.setVisibility(View.GONE);
                }
                return false;
            }

        }


        if (newType == 1) {
            this.loginSession = ExtendedLoginBuilder.create(this, this.getLoginConfig(), this.isRememberEnabled()).build();
            loginType = newType;
            if (force) {
                loginTypeView.setVisibility(View.GONE);
            }
        } else if (newType == 0) {
            this.loginSession = SimpleLoginBuilder.create(this, this.getLoginConfig()).build();
            loginType = newType;
            if (force) {
                loginTypeView.setVisibility(View.GONE);
            }

        } else {
            loginTypeView.setVisibility(View.VISIBLE);
            loginTypeView.setSelect(1);
            loginType = 1;
            this.loginSession = ExtendedLoginBuilder.create(this, this.getLoginConfig(), this.isRememberEnabled()).build();

        }
        // The captcha is refreshed only when the stored mode changed, e.g. going from 0 to 1.
        if (previousType != loginType) {//类型变化之后刷新图片
            this.requestVerifyCode();
        }
        return true;
    }

    protected void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * message wins when non-empty; showMesage is the fallback for an empty or null server message.
     */
    protected void showErrorMessage(String message, String showMesage) {
        if (TextUtils.isEmpty(message))
            showToast(showMesage);
        else
            showToast(message);
    }


    protected void clearVerifyCode() {
        if (this.verifyCodeInput != null) {
            this.verifyCodeInput.setText("");
        }
    }

    /**
     * Makes the scroll setup below run once, on the first gain of window focus.
     */
    private boolean firstFocus = true;

    /**
     * Full height of the login ScrollView from its first layout with a non-zero height; 0 means
     * not yet recorded.
     */
    private int scrollHeight;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && this.firstFocus) {
            this.firstFocus = false;
            final ScrollView scrollView = (ScrollView) this.findViewById(R.id.layout_login_scroll);
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A measured height of 0 leaves the value unrecorded, so the next layout tries
                    // again.
                    if (MixLoginActivity.this.scrollHeight == 0) {
                        MixLoginActivity.this.scrollHeight = scrollView.getMeasuredHeight();
                    } else {
                        // When the view becomes shorter than recorded, it scrolls toward the old
                        // full height, which ScrollView clamps to its maximum; e.g. 1200 recorded
                        // and 700 now scrolls to the bottom.
                        if (scrollView.getMeasuredHeight() < MixLoginActivity.this.scrollHeight) {
                            scrollView.smoothScrollTo(0, MixLoginActivity.this.scrollHeight);
                        }
                    }
                }
            });
        }
    }


}
