/*
 * Shows a login prompt on the home page, hidden by default, whose text comes from the server.
 * refreshTip decides visibility. A logged-in user always hides it, and a prompt already on screen
 * is left alone without another request. Otherwise the tip text is requested, shown if non-empty,
 * and hidden on empty text or failure. The login button routes to "login" for a result, and only
 * RESULT_OK hides the prompt.
 */
package com.baidu.newbridge.main.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.RouteModel;
import com.baidu.newbridge.login.LoginStatusRequest;
import com.baidu.newbridge.router.CompanyRouter;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.utils.user.UserManager;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

/**
 * 登录引导
 */
public class LoginTipView extends BaseView {
    private TextView loginButton;
    private TextView tipContent;

    public LoginTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.layout_login_tip;
    }

    @Override
    protected void init(Context context) {
        tipContent = findViewById(R.id.login_tip_content);
        loginButton = findViewById(R.id.login_btn);
        // Hidden until refreshTip receives non-empty text.
        setVisibility(GONE);
        loginButton.setOnClickListener(v -> onLoginButtonClick(context));
    }

    /**
     * 登录点击
     */
    private void onLoginButtonClick(Context context) {
        // The view context captured in init is used to start the login route; the prompt is hidden
        // only if that flow returns RESULT_OK.
        CompanyRouter.routeForResult(context, new RouteModel("login"), (resultCode, data) -> {
            onLoginResult(resultCode, data);
        });
        TrackUtil.track("home", "底部登录引导点击");
    }

    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setVisibility(GONE);
        }
    }

    public void refreshTip() {
        if (UserManager.getInstance().isLoggedIn()) {
            setVisibility(GONE);
            return;
        }
        // Prevents a repeat network request while a tip is already shown.
        if (getVisibility() == VISIBLE) {
            return;
        }
        LoginStatusRequest request = new LoginStatusRequest(getContext());
        request.requestTip(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String format = "onSuccess: ";
                String tag = "LoginTipView";
                Log.d(tag, format + result);
                // TextUtils.isEmpty treats both null and "" as empty, so either one hides the
                // prompt.
                if (!TextUtils.isEmpty(result)) {
                    tipContent.setText(result);
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                Log.d("LoginTipView", "onSuccess: " + error);
                // Any failure hides the prompt rather than leaving stale text visible.
                setVisibility(GONE);
            }
        });
    }
}
