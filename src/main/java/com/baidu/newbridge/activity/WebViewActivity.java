/*
 * Hosts a WebViewFragment that does the page work, while the activity only reads launch flags,
 * hides its own title bar and passes back presses, restart and stop events and screenshot requests
 * to the fragment. The static jump helpers fill in default flags and hand everything to
 * PageRouter. The fragment field stays null until initActivity runs, so every forwarding method
 * checks it first. When the fragment does not handle a back press, the stay time in seconds is
 * returned as the "time" extra with RESULT_OK.
 */
package com.baidu.newbridge.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.EventRegistry;
import com.baidu.newbridge.JumpCallback;
import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.ufosdk.R;

import java.util.List;

public class WebViewActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * 标题
     */
    public static final String INTENT_TITLE = "INTENT_TITLE";

    /**
     * 链接
     */
    public static final String INTENT_URL = "INTENT_URL";

    /**
     * 帮助链接
     */
    public static final String INTENT_HELP_URL = "INTENT_HELP_URL";

    public static final String INTENT_PAY = "INTENT_PAY";

    /**
     * 当前H5的页面类型
     */
    public static final String INTENT_H5_TYPE = "INTENT_H5_TYPE";

    /**
     * 当前公司ID
     */
    public static final String INTENT_COMPANY_ID = "INTENT_COMPANY_ID";

    public static final String INTENT_COM_SERVICE_ID = "INTENT_COM_SERVICE_ID";

    /**
     * 当前是否是首页
     */
    public static final String INTENT_HOME_PAGE = "INTENT_HOME_PAGE";

    public static final String INTENT_FORM_WEB = "INTENT_FORM_WEB";

    /**
     * 是否通过权限验证
     */
    public static final String INTENT_PASS_AUTHORITY = "INTENT_PASS_AUTHORITY";

    /**
     * 是否沉浸式
     */
    public static final String INTENT_IS_FULL_SCREEN = "INTENT_IS_FULL_SCREEN";

    /**
     * 是否黑色状态栏
     */
    public static final String INTENT_IS_BLACK_STATUS_BAR = "INTENT_IS_BLACK_STATUS_BAR";

    /**
     * 隐藏标题栏
     */
    public static final String INTENT_HIND_TITLEBAR = "INTENT_HIND_TITLEBAR";

    /**
     * 是否需要统计
     */
    public static final String INTENT_IS_STATISTICS = "INTENT_IS_STATISTICS";

    /**
     * 是否是二级web跳转的
     */
    public static final String INTENT_WEBVIEW_TWO_PAGE = "INTENT_WEBVIEW_TWO_PAGE";

    public static final String INTENT_HEAD = "INTENT_HEAD";

    /**
     * 跳转的时候是否显示分享成功的提示
     */
    public static final String INTENT_SHOW_SHARE_TOAST = "INTENT_SHOW_SHARE_TOAST";

    /**
     * 右侧操作图片URL
     */
    public static final String INTENT_RIGHT_IMAGE = "INTENT_RIGHT_IMAGE";

    /**
     * 右侧操作标题
     */
    public static final String INTENT_RIGHT_TITLE = "INTENT_RIGHT_TITLE";

    /**
     * 记录当前页面的ID
     */
    public static final String INTENT_TRACE_PAGEID = "INTENT_TRACE_PAGEID";

    /**
     * 记录跳转的中操作事件的KEY
     */
    public static final String INTENT_TRACE_EVENTKEY = "INTENT_TRACE_EVENTKEY";

    public static final String INTENT_WEBVIEW_GOBACK = "INTENT_WEBVIEW_GOBACK";

    public WebViewFragment fragment;

    /**
     * Shortest overload: the title bar flag is true, full screen is false and there is no
     * callback, and the next overload adds false for both statistics and authority.
     */
    public static void jumpWebViewActivity(Context context, String url, String title) {
        jumpWebViewActivity(context, url, title, true, false, null);
    }

    public static void jumpWebViewActivity(Context context, String url, String title, boolean hideTitleBar,
                                       boolean isFullScreen, JumpCallback callback) {
        jumpWebViewActivity(context, url, title, hideTitleBar, isFullScreen, false, false, callback);
    }

    public static void jumpWebViewActivity(Context context, String url, String title, boolean hideTitleBar,
                                           boolean isFullScreen, boolean isStatistics, boolean isPassAuthority,
                                           JumpCallback callback) {
        // All flags reach ActivityResultUtil.e unchanged, and the callback goes to PageRouter.c
        // with its result.
        PageRouter.c(context, ActivityResultUtil.e(url, title, hideTitleBar, isFullScreen,
                isStatistics, isPassAuthority), callback);
    }

    public WebViewFragment getFragment() {
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // No layout id is given here; the page content is the fragment passed to setFragment in
        // initActivity.
        return 0;
    }

    @Override
    public List<View> getScreenView() {
        // Before initActivity there is no fragment, and the caller gets null rather than an empty
        // list.
        if (fragment == null) {
            return null;
        }
        return fragment.getScreenView();
    }

    @Override
    public void initActivity() {
        // The activity's title bar is hidden in every case, whatever the title bar flag says.
        setTitleBarGone();
        // A light status bar is set only when the flag is true, and false is the default when the
        // extra is absent.
        if (getBooleanParam(INTENT_IS_BLACK_STATUS_BAR, false)) {
            setLightStatusBar(true);
        }
        fragment = new WebViewFragment();
        setFragment(fragment);
    }

    @Override
    public void initData() {
        EventRegistry.b().d(this);
    }

    @Override
    public int getStatusBarColorResId() {
        return R.color.white;
    }

    /**
     * Reports false whenever no fragment exists yet.
     */
    public boolean isLoadLocalPage() {
        if (fragment != null) {
            return fragment.isLoadLocalPage();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // A true result means the fragment handled the press, so the activity stays open and
            // sets no result.
            if (fragment.onBackPressed()) {
                return;
            }
        }
        // Time is counted in whole seconds. For example, with startTime 1000, a current time of
        // 1030 s and stayTime 5, the sum is 35 and the extra is the string "35".
        stayTime += (System.currentTimeMillis() / 1000 - startTime);
        Intent intent = new Intent();
        intent.putExtra("time", stayTime + "");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventRegistry.b().e(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (fragment != null) {
            // The true argument marks a restart, and onStop passes false for the same hook.
            fragment.onPageRestart(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fragment != null) {
            fragment.onPageRestart(false);
        }
    }

    @Override
    public boolean translucentStateBar() {
        // The status bar is translucent only when full screen was requested, and the default is
        // false.
        return getBooleanParam(INTENT_IS_FULL_SCREEN, false);
    }
}
