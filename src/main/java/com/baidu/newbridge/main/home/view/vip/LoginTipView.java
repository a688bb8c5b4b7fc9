/*
 * Shows an image prompt to sign in only while there is no valid login, and a tap starts the login
 * flow. It stays hidden until requestData is called, and a successful login hides it without
 * another requestData call.
 */
package com.baidu.newbridge.main.home.view.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class LoginTipView extends ImageView {
    public static final String TAG = "LoginTipView";

    public LoginTipView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoginTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setImageResource(R.drawable.img_home_login);
        setVisibility(GONE);
        setScaleType(ScaleType.FIT_XY);
        // The constructor's context is captured here and passed to the login flow on each tap.
        setOnClickListener(view -> onLoginClick(context, view));
    }

    public void requestData() {
        if (AccountUtils.getInstance().isLoginVaild()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void onLoginClick(Context context, View view) {
        ModuleHandler.login(context, null, (resultCode, data) -> onLoginResult(resultCode, data));
    }

    private void onLoginResult(int resultCode, Intent data) {
        // A cancelled or failed login leaves the prompt visible.
        if (resultCode == Activity.RESULT_OK) {
            setVisibility(View.GONE);
        }
    }

}
