/*
 * Hosts the app's main screen inside a BaseFastStartActivity by registering screen objects with
 * addActivityClass: a SplashActivity first, unless the launching intent names the "main" module,
 * and then a MainActivity. Before the content view is set, it handles the Android 12+ system
 * splash screen and closes itself when it is a duplicate launcher start of an existing task.
 * Window-focus gains, tab red-point updates and current-tab queries are forwarded to the hosted
 * MainActivity.
 */
package com.baidu.newbridge.fast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.window.SplashScreenView;

import com.baidu.barouter.fast.BaseFastStartActivity;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.NavigationUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.SplashActivity;
import com.baidu.newbridge.main.MainActivity;

public class MainFastActivity extends BaseFastStartActivity {
    /**
     * Assigned in onActivityCreate; the forwarding methods below depend on that having run first.
     */
    public MainActivity mainActivity;

    @Override
    public void onActivityCreate() {
        setStatusBarColor(R.color.transparent);

        Intent intent = getIntent();
        String moduleName = null;
        if (intent != null) {
            // Any exception while reading the extra leaves moduleName null, which is then treated
            // like any value other than "main".
            try {
                moduleName = intent.getStringExtra("INTENT_MODULE_MODULENAME");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtil.isEquals(moduleName, "main")) {
            addActivityClass(new SplashActivity());
        }

        NavigationUtils.calcAppFullScreen(this, mainView);

        mainActivity = new MainActivity();
        addActivityClass(mainActivity);
    }

    @Override
    public void onPreSetContentView() {
        super.onPreSetContentView();
        try {
            // getSplashScreen exists only from API 31 (S). Once an exit listener is set, the app
            // must remove the splash view itself, and removing it at once skips any exit
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                getSplashScreen().setOnExitAnimationListener(splashScreenView -> removeSplashScreen(splashScreenView));
        } catch (Exception e) {
        }
        Intent mainIntent = getIntent();
        // Started again from the launcher while the task already exists: close this duplicate
        if (!isTaskRoot()
                && mainIntent != null
                && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(mainIntent.getAction())) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a focus gain is forwarded, and only once the hosted MainActivity exists.
        if (hasFocus && mainActivity != null) {
            mainActivity.acceptance();
        }
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void updateTabRedPoint(String button, int type) {
        mainActivity.updateTabRedPoint(button, type);
    }

    public String getCurrentTab() {
        return mainActivity.getCurrentTab();
    }

    /**
     * NewApi is suppressed because this is reached only from the listener registered behind the
     * SDK S check.
     */
    @SuppressLint("NewApi")
    private static void removeSplashScreen(SplashScreenView splashScreenView) {
        try {
            splashScreenView.remove();
        } catch (Exception e) {
        }
    }

    @Override
    public String getUBCPageName(String ubcPageName) {
        return ubcPageName;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareHeaderView() {
    }
}
