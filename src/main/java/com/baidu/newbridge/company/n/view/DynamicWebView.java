/*
 * Fragment-backed view that hosts a WebViewFragment inside its TouchFrameLayout once the user is
 * logged in. initFragment registers for login events and builds the web view at once if logged in;
 * otherwise a later LoginEvent with login 1 triggers it. initWebView reuses a fragment found under
 * TAG_WEB_FRAGMENT or adds a new one whose URL carries the activity's pid, and attachFragmentView
 * moves the fragment's view into the layout, now or once the view exists. isInt keeps the build
 * from running twice.
 */
package com.baidu.newbridge.company.n.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.newbridge.AttachFragmentRunnable;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicWebView extends BaseFastFragmentView {
    /**
     * Tag used both to add the web fragment and to look it up, so a fragment the manager still
     * holds is reused instead of added again.
     */
    public static final String TAG_WEB_FRAGMENT = "dynamic_web_view_fragment";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * True once a web fragment has been attached or committed, and after onDestroy; while true,
     * initWebView does nothing.
     */
    public boolean isInt;

    public DynamicWebView() {
        super();
    }

    private void attachFragmentView(WebViewFragment webViewFragment, TouchFrameLayout touchFrameLayout) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, this, webViewFragment, touchFrameLayout) == null) {
            if (webViewFragment != null && touchFrameLayout != null) {
                // The layout gets the fragment even when its view is missing, so touch handling in
                // TouchFrameLayout can already query it.
                touchFrameLayout.setFragment(webViewFragment);
                View view = webViewFragment.getView();
                // The fragment's view may not exist yet. In that case the method exits here, and
                // the view is attached later once it is created.
                if (view == null) {
                    return;
                }
                ViewParent parent = view.getParent();
                // Already a child of this layout, so returning avoids adding the same view twice.
                if (parent == touchFrameLayout) {
                    return;
                }
                // A view can have only one parent, so it is detached from any other ViewGroup
                // before being added here.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                // The web view fills the layout.
                touchFrameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void initWebView(BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, baseFragActivity) == null) {
            TouchFrameLayout touchFrameLayout;
            // A null fragment view skips all of this and leaves isInt false, so a later call can
            // try again.
            if (!this.isInt && (touchFrameLayout = (TouchFrameLayout) getFragmentView()) != null) {
                FragmentManager supportFragmentManager = baseFragActivity.getSupportFragmentManager();
                WebViewFragment webViewFragment = (WebViewFragment) supportFragmentManager.findFragmentByTag(TAG_WEB_FRAGMENT);
                if (webViewFragment != null) {
                    // A found fragment without a view gets a one-shot lifecycle callback that
                    // unregisters itself and attaches the view once it is created; the direct
                    // attach below still runs and returns early in that case.
                    if (webViewFragment.getView() == null) {
                        final WebViewFragment pendingFragment = webViewFragment;
                        final TouchFrameLayout pendingLayout = touchFrameLayout;
                        supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                                if (f == pendingFragment) {
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                    attachFragmentViewSafely(pendingFragment, pendingLayout);
                                }
                            }
                        }, false);
                    }
                    attachFragmentView(webViewFragment, touchFrameLayout);
                    this.isInt = true;
                    return;
                }
                // No existing fragment: create one and bind its launch parameters before adding
                // it.
                WebViewFragment webViewFragment2 = new WebViewFragment();
                touchFrameLayout.setFragment(webViewFragment2);
                BaseCompanyDetailActivity companyDetailActivity = (BaseCompanyDetailActivity) baseFragActivity;
                HashMap bAParams = companyDetailActivity.getBAParams();
                if (bAParams == null) {
                    bAParams = new HashMap();
                }
                String pid = companyDetailActivity.getPid();
                // Example: host H and pid "p1" give H +
                // "/m/riskIntel/index?isCompanyTab=1&hideHeader=1&pid=p1"; a null pid is appended
                // as the text "null".
                bAParams.put("INTENT_URL", BridgeGatewayApi.getB2BHost() + "/m/riskIntel/index?isCompanyTab=1&hideHeader=1&pid=" + pid);
                bAParams.put("INTENT_HEAD", Boolean.TRUE);
                bAParams.put("INTENT_HIND_TITLEBAR", Boolean.TRUE);
                bAParams.put("INTENT_SET_TOUCH", Boolean.TRUE);
                baseFragActivity.bingFragmentParams(webViewFragment2, bAParams);
                try {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // Added with no container id, so the manager does not place the fragment's
                    // view; attaching is left to the runnable passed to runOnCommit.
                    beginTransaction.add(webViewFragment2, TAG_WEB_FRAGMENT);
                    beginTransaction.runOnCommit(new AttachFragmentRunnable(this, webViewFragment2, touchFrameLayout));
                    // isInt is set only when no exception was thrown, so a failed commit leaves a
                    // later login event free to retry.
                    beginTransaction.commitAllowingStateLoss();
                    this.isInt = true;
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.view_new_company_detail_dynamic;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only the interceptor does work here; without one, initData does nothing.
            interceptable.invokeV(1048577, this);
        }
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, baseFragActivity) == null) {
            // Registered before the login check so that a later login event can still build the
            // web view.
            EventBus.getDefault().register(this);
            if (AccountUtils.getInstance().isLoginVaild()) {
                initWebView(baseFragActivity);
            } else {
                this.isInt = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            super.onDestroy();
            // Setting isInt makes any later initWebView call a no-op after destruction.
            this.isInt = true;
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, loginEvent) == null) {
            // Only a login value of 1 builds the web view; other values or a null event are
            // ignored.
            if (loginEvent != null && loginEvent.getLogin() == 1) {
                // mActivity must be a BaseFragActivity here, and a BaseCompanyDetailActivity if
                // initWebView has to create a new fragment.
                initWebView((BaseFragActivity) this.mActivity);
            }
        }
    }

    // Called once the fragment transaction started in initWebView has been committed
    public static void onFragmentCommitted(DynamicWebView dynamicWebView, WebViewFragment webViewFragment, TouchFrameLayout touchFrameLayout) {
        dynamicWebView.attachFragmentViewSafely(webViewFragment, touchFrameLayout);
    }

    private void attachFragmentViewSafely(WebViewFragment webViewFragment, TouchFrameLayout touchFrameLayout) {
        // Exceptions thrown while attaching are swallowed, so a failing attach from a commit or
        // lifecycle callback leaves the layout empty instead of crashing.
        try {
            attachFragmentView(webViewFragment, touchFrameLayout);
        } catch (Exception unused) {
        }
    }
}
