/*
 * Hosts a WebViewFragment in a loading-style activity and passes lifecycle, back-key and
 * screenshot requests through to it. initActivity creates the fragment, and the callbacks that
 * forward to it check mFragment for null first. initData and onDestroy register and release the
 * activity with the CompanyServiceManger singleton as a pair. The static jumpWebViewActivity
 * overloads fill in default flags and start the page through BARouter. Every method first offers
 * the call to the static $ic interceptor and runs its own body only when $ic is null or returns
 * null.
 */
package com.baidu.newbridge.activity.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.R;

import java.util.List;

public class WebViewActivity extends LoadingBaseActivity implements IScreenShot {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * These are intent-extra keys. Of them, only INTENT_IS_BLACK_STATUS_BAR and
     * INTENT_IS_FULL_SCREEN are read in this class, both through getBooleanParam with a default of
     * false.
     */
    public static final String INTENT_FROM_DEBUG = "INTENT_FROM_DEBUG";
    public static final String INTENT_HIND_TITLEBAR = "INTENT_HIND_TITLEBAR";
    public static final String INTENT_H5_TYPE = "INTENT_H5_TYPE";
    public static final String INTENT_TITLE = "INTENT_TITLE";
    public static final String INTENT_URL = "INTENT_URL";
    public static final String INTENT_IS_FULL_SCREEN = "INTENT_IS_FULL_SCREEN";
    public static final String INTENT_IS_BLACK_STATUS_BAR = "INTENT_IS_BLACK_STATUS_BAR";
    public static final String INTENT_RIGHT_TITLE = "INTENT_RIGHT_TITLE";
    public static final String INTENT_RIGHT_IMAGE = "INTENT_RIGHT_IMAGE";
    public static final String INTENT_SHOW_SHARE_TOAST = "INTENT_SHOW_SHARE_TOAST";
    public static final String INTENT_PASS_AUTHORITY = "INTENT_PASS_AUTHORITY";
    public static final String INTENT_HELP_URL = "INTENT_HELP_URL";
    public static final String INTENT_COM_SERVICE_ID = "INTENT_COM_SERVICE_ID";
    public static final String INTENT_FORM_WEB = "INTENT_FORM_WEB";
    public static final String INTENT_TRACE_EVENTKEY = "INTENT_TRACE_EVENTKEY";
    public static final String INTENT_TRACE_PAGEID = "INTENT_TRACE_PAGEID";
    public static final String INTENT_SET_TOUCH = "INTENT_SET_TOUCH";
    public static final String INTENT_HEAD = "INTENT_HEAD";
    public static final String INTENT_HOME_PAGE = "INTENT_HOME_PAGE";
    public static final String INTENT_WEBVIEW_GOBACK = "INTENT_WEBVIEW_GOBACK";
    public static final String INTENT_WEBVIEW_TWO_PAGE = "INTENT_WEBVIEW_TWO_PAGE";

    /**
     * Assigned once in initActivity and null before then, so each method that forwards to it tests
     * it first.
     */
    public WebViewFragment mFragment;

    /**
     * When $ic is set, it is asked to pre-initialise through invokeUnInit; if bit 1 of the
     * returned flag is set, invokeInitBody supplies the constructor body and this one returns
     * early.
     */
    public WebViewActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return 0;
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Registers this activity with the CompanyServiceManger singleton; onDestroy later
            // calls onDestroy(this) on the same singleton to undo it.
            CompanyServiceManger.getInstance().onCreateServiceActivity(this);
        }
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // The activity's own title bar is hidden on every page; setLightStatusBar(true) is
            // applied only when the INTENT_IS_BLACK_STATUS_BAR extra is true.
            setTitleBarGone();
            if (getBooleanParam(INTENT_IS_BLACK_STATUS_BAR, false)) {
                setLightStatusBar(true);
            }
            // Until this line runs, mFragment is null and every forwarding callback falls back to
            // its default.
            this.mFragment = new WebViewFragment();
            setFragment(this.mFragment);
        }
    }

    /**
     * Returns the fragment made in initActivity, or null if called before it; a non-null
     * interceptor result replaces it.
     */
    public WebViewFragment getFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (WebViewFragment) invokeV.objValue;
            }
        }
        return this.mFragment;
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            super.onStop();
            // Passes false as the page leaves the foreground; onRestart passes true when it comes
            // back.
            if (this.mFragment != null) {
                this.mFragment.onPageRestart(false);
            }
        }
    }

    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            super.onStart();
        }
    }

    public boolean isLoadLocalPage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Without a fragment yet, the answer is false.
        if (this.mFragment != null) {
            return this.mFragment.isLoadLocalPage();
        }
        return false;
    }

    @Override
    public void onRestart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            super.onRestart();
            if (this.mFragment != null) {
                this.mFragment.onPageRestart(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            // The fragment gets the back key first; when it returns true, the activity neither
            // records time nor finishes.
            if (this.mFragment != null && this.mFragment.onBackPressed()) {
                return;
            }
            // Both times are cut to whole seconds before subtracting, so a startTime of 10,900 ms
            // and a current time of 12,100 ms add 12 − 10 = 2 seconds to the inherited stayTime,
            // although only 1.2 s passed.
            stayTime += (System.currentTimeMillis() / 1000) - (startTime / 1000);
            Intent intent = new Intent();
            intent.putExtra("time", stayTime + "");
            // The caller receives the stay time as a decimal string
            // under "time".
            setResult(RESULT_OK, intent);
            // setResult must come before super.onBackPressed, which by default finishes the
            // activity; a result set afterwards would not reach the caller.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            super.onDestroy();
            // Releases the registration made in initData.
            CompanyServiceManger.getInstance().onDestroy(this);
        }
    }

    @Override
    public int getStatusBarColorResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // The default status-bar colour is white.
        return R.color.white;
    }

    @Override
    public boolean translucentStateBar() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Full-screen pages ask for a translucent status bar; the literal here is the same key as
        // INTENT_IS_FULL_SCREEN.
        return getBooleanParam("INTENT_IS_FULL_SCREEN", false);
    }

    /**
     * This is the shortest form. It fills in z=true, z2=false and no ResultCallback, then takes
     * the six-argument path.
     */
    public static void jumpWebViewActivity(Context context, String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65537, null, context, str, str2) == null) {
            jumpWebViewActivity(context, str, str2, true, false, null);
        }
    }

    /**
     * Adds z3=false and z4=false and takes the eight-argument path.
     */
    public static void jumpWebViewActivity(Context context, String str, String str2, boolean z, boolean z2, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65538, null, new Object[]{context, str, str2, Boolean.valueOf(z), Boolean.valueOf(z2), resultCallback}) == null) {
            jumpWebViewActivity(context, str, str2, z, z2, false, false, resultCallback);
        }
    }

    public static void jumpWebViewActivity(Context context, String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{context, str, str2, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), Boolean.valueOf(z4), resultCallback}) == null) {
            // str, str2 and the four flags pass unchanged into ModuleHandler.getH5RouterModel, and
            // BARouter starts the resulting route; resultCallback may be null, as the
            // three-argument overload passes.
            BARouter.start(context, ModuleHandler.getH5RouterModel(str, str2, z, z2, z3, z4), resultCallback);
        }
    }

    @Override
    public List<View> getScreenView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (List) invokeV.objValue;
            }
        }
        // With no fragment there are no views to capture, so this returns null rather than an
        // empty list, and callers must check for null.
        if (this.mFragment == null) {
            return null;
        }
        return this.mFragment.getScreenView();
    }
}
