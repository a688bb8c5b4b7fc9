/*
 * Shows a service agreement page. The launching intent supplies the page URL under KEY_URL and an
 * optional title under KEY_NAME. The URL loads in an ad web view widget placed in the layout's
 * container. The action bar shows the title and a back button that closes the activity.
 */
package com.baidu.swan.bdprivate.extensions.loginauthmobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.swan.apps.R;
import com.baidu.swan.bdprivate.activity.BaseActivity;

public class LoginServiceAgreementActivity extends BaseActivity {
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public SwanAppActionBar mActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fixed orientation is released before super.onCreate, and the returned value is
        // reapplied right after it, so the base class setup runs without the lock.
        int orientation = SwanAppUtils.releaseFixedOrientation(this);
        super.onCreate(savedInstanceState);
        SwanAppUtils.fixedOrientation(this, orientation);
        Intent intent = getIntent();
        // With no intent there is no URL or title, so the activity closes before any layout is
        // inflated.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        setContentView(R.layout.activity_login_service_agreement);
        ISwanAppWebViewWidget webViewLogin = SwanAppRuntime.getWebViewManagerFactory().createAdWebViewWidget(this);
        webViewLogin.setSwanAppWebViewWidgetListener(
                new DefaultWebViewWidgetListener() {
                    @Override
                    public void onReceivedError(int errorCode, String description, String failingUrl) {
                        super.onReceivedError(errorCode, description, failingUrl);
                    }
                });

        ISwanAppWebView webView = webViewLogin.getWebView();
        // findViewById only works here because setContentView already ran. The widget's web view
        // is converted to a plain View and attached to that container.
        webViewLogin.addView((FrameLayout) findViewById(R.id.aiapps_webView_container), webView.covertToView());

        // If there are no extras, nothing is loaded, but the action bar below is still set up.
        if (bundle != null) {
            webViewLogin.loadUrl(bundle.getString(KEY_URL));
        }

        String title = intent.getStringExtra(KEY_NAME);
        // A missing or empty name falls back to the localized default agreement title.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.swanapp_service_agreement);
        }
        mActionBar = (SwanAppActionBar) findViewById(R.id.ai_apps_title_bar);
        mActionBar.setLeftBackViewVisibility(true);
        mActionBar.setLeftBackViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setTitle(title);
        // Hiding the right zone leaves only the back button and the title visible.
        mActionBar.setRightZoneVisibility(false);
    }
}
