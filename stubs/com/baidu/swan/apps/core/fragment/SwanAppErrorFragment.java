/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import android.app.Activity;

import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.scheme.actions.forbidden.ForbiddenInfo;
import com.baidu.swan.menu.SwanAppMenuItem;

/**
 * The page shown when a mini-program cannot be shown; its menu actions do nothing here.
 */
public class SwanAppErrorFragment extends SwanAppBaseFragment {
    /**
     * What the error page shows: the reason the app is forbidden, if it is.
     */
    public static class ErrorPageParam {
        public ForbiddenInfo mForbiddenInfo;
    }

    public ErrorPageParam mErrorPageParam = new ErrorPageParam();
    public String mURL;

    public SwanAppErrorFragment(ISwanPageContainer pageContainer) {
        mPageContainer = pageContainer;
    }

    public void performErrorNightMode(Activity activity) {
    }

    public void performErrorErrorFeedback(Activity activity) {
    }

    public void performErrorRestart(Activity activity) {
    }

    public void performErrorErrorNoticePrivate(SwanAppMenuItem menuItem, Activity activity) {
    }

    public void relaunch(SwanAppLaunchInfo<?> launchInfo) {
    }
}
