/*
 * Shows a web page, such as a service agreement, inside a full activity configured by the url,
 * name, fullscreen and enableNightCover intent extras. onCreate reads the extras, applies light
 * immersion, then either hides the title bar (fullscreen) or sets it up with a back button and
 * title, builds the web view widget, shows a floating back button in fullscreen, and applies the
 * user's font scale. In fullscreen, back presses and the floating button step back through the
 * page history before closing. Night-mode changes go either to the base activity's cover or to the
 * web view's own night mode, depending on enableNightCover.
 */
package com.baidu.swan.apps.setting.oauth.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.browser.sailor.BdSailorWebSettings;
import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.ISailorWebSettingsExt;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppBaseActivity;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.swan.apps.core.scale.SwanPageScaleManager;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;
import com.baidu.swan.apps.view.Immersion.SwanAppImmersionHelper;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanServiceAgreementActivity extends SwanAppBaseActivity {
    public static final String KEY_ENABLE_NIGHT_COVER = "enableNightCover";
    public static final String KEY_FULLSCREEN = "fullscreen";
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays null in fullscreen, because initActionBar then only hides the title bar, so the title
     * listener checks it before use.
     */
    public SwanAppActionBar mActionBar;
    public SwanAppImmersionHelper mImmersionHelper;
    /**
     * Set only after the container view is found; while it is null, font scaling and history-based
     * back navigation are skipped.
     */
    public ISwanAppWebView mSwanAppWebView;
    /**
     * Holds the name extra; when it is non-empty, titles reported by the page are ignored.
     */
    public String mTitle;
    /**
     * Both flags are overwritten in onCreate: fullscreen defaults to false there, but night cover
     * defaults to true when the extra is absent.
     */
    public boolean isFullscreen = false;
    public boolean isEnableNightCover = false;

    public SwanServiceAgreementActivity() {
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

    /**
     * In fullscreen only the title bar root is hidden and mActionBar is never assigned; otherwise
     * the back button always finishes the activity and the right zone is hidden.
     */
    private void initActionBar(boolean z, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(65541, this, z, str) == null) {
            if (z) {
                View findViewById = findViewById(R.id.ai_apps_title_bar_root);
                if (findViewById != null) {
                    findViewById.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            this.mActionBar = (SwanAppActionBar) findViewById(R.id.ai_apps_title_bar);
            if (this.mActionBar != null) {
                this.mActionBar.setLeftBackViewVisibility(true);
                this.mActionBar.setLeftBackViewClickListener(view -> onTitleBackClick(this, view));
                // An empty name leaves the title blank, so the page's own title can fill it later
                // through onReceivedTitle.
                if (!TextUtils.isEmpty(str)) {
                    this.mActionBar.setTitle(str);
                }
                this.mActionBar.setRightZoneVisibility(false);
            }
        }
    }

    private void initWebView(FrameLayout frameLayout, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, this, frameLayout, str) == null) {
            // Night mode and font size are enabled on the widget's parameters before the listener
            // is attached and the URL is loaded.
            ISwanAppWebViewWidget createAdWebViewWidget = SwanAppRuntime.getWebViewManagerFactory().createAdWebViewWidget(this);
            WWWParams wWWParams = new WWWParams();
            wWWParams.enableNightMode = true;
            wWWParams.enableFontSize = true;
            createAdWebViewWidget.setParams(wWWParams);
            createAdWebViewWidget.setSwanAppWebViewWidgetListener(new DefaultWebViewWidgetListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                // Uses the page title only when no name was passed in.
                @Override
                public void onReceivedTitle(String str2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, str2) == null) {
                        if (!TextUtils.isEmpty(SwanServiceAgreementActivity.this.mTitle)) {
                            return;
                        }
                        if (SwanServiceAgreementActivity.this.mActionBar != null && !TextUtils.isEmpty(str2)) {
                            SwanServiceAgreementActivity.this.mActionBar.setTitle(str2);
                        }
                    }
                }
            });
            ISwanAppWebView webView = createAdWebViewWidget.getWebView();
            // The web view is placed into the container before loading, and mSwanAppWebView is set
            // last, so updateFontSize in onCreate sees it.
            createAdWebViewWidget.addView(frameLayout, webView.covertToView());
            if (webView instanceof NgWebView) {
                SwanPageScaleManager.INSTANCE.enableForceZoomConfig((BdSailorWebView) webView);
            }
            // A missing url extra leaves the view empty rather than loading anything.
            if (str != null) {
                createAdWebViewWidget.loadUrl(str);
            }
            this.mSwanAppWebView = webView;
        }
    }

    /**
     * Static bridges let the click lambdas reach the private handlers; the view argument is passed
     * on but not used.
     */
    public static void onFloatBackClick(SwanServiceAgreementActivity swanServiceAgreementActivity, View view) {
        swanServiceAgreementActivity.handleFloatBack(view);
    }

    public static void onTitleBackClick(SwanServiceAgreementActivity swanServiceAgreementActivity, View view) {
        swanServiceAgreementActivity.handleTitleBack(view);
    }

    private void showFloatBackButton() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65545, this) == null) {
            ImageView imageView = (ImageView) findViewById(R.id.aiapps_float_back);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.bringToFront();
                imageView.setOnClickListener(view -> onFloatBackClick(this, view));
            }
        }
    }

    private void updateFontSize() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            // Only a positive scale is applied, and only to an NgWebView; zero, a negative value,
            // or any other web view keeps the default text zoom.
            int fontSizeScale = FontSizeSettingHelper.getFontSizeScale();
            if ((this.mSwanAppWebView instanceof NgWebView) && fontSizeScale > 0) {
                BdSailorWebSettings settings = ((NgWebView) this.mSwanAppWebView).getSettings();
                if (settings != null) {
                    settings.setTextZoom(fontSizeScale);
                }
            }
        }
    }

    public void applyImmersion(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            if (this.mImmersionHelper != null && SwanAppImmersionHelper.SUPPORT_IMMERSION) {
                // Uses opaque black (-16777216) as the bar colour in night mode and opaque white
                // (-1) otherwise; nothing happens before onCreate creates the helper or where
                // immersion is unsupported.
                this.mImmersionHelper.setImmersion(z ? -16777216 : -1, false, true, !z);
            }
        }
    }

    @Override
    public void finish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            super.finish();
            // Called after super.finish so that the closing activity uses this slide-out animation
            // instead of the default one.
            overridePendingTransition(com.baidu.swan.apps.ui.R.anim.aiapps_hold,
                    com.baidu.swan.apps.ui.R.anim.aiapps_slide_out_to_right_zadjustment_top);
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Only fullscreen mode, which has no title bar, uses the system back key to step back
            // in page history; otherwise back closes the activity even if history exists.
            if (this.isFullscreen && this.mSwanAppWebView != null && this.mSwanAppWebView.canGoBack()) {
                this.mSwanAppWebView.goBack();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, bundle) == null) {
            super.onCreate(bundle);
            Intent intent = getIntent();
            // Without an intent there is nothing to display, so the activity closes before any
            // layout is set.
            if (intent == null) {
                finish();
                return;
            }
            setContentView(R.layout.swanapp_service_agreement);
            this.isFullscreen = intent.getBooleanExtra("fullscreen", false);
            this.mImmersionHelper = new SwanAppImmersionHelper(this);
            applyImmersion(false);
            this.isEnableNightCover = intent.getBooleanExtra(KEY_ENABLE_NIGHT_COVER, true);
            String stringExtra = intent.getStringExtra("url");
            String stringExtra2 = intent.getStringExtra("name");
            // Stored before initWebView so that the title listener already knows whether a name
            // was passed.
            this.mTitle = stringExtra2;
            initActionBar(this.isFullscreen, stringExtra2);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.aiapps_webView_container);
            if (frameLayout != null) {
                initWebView(frameLayout, stringExtra);
            }
            if (this.isFullscreen) {
                showFloatBackButton();
            }
            // Runs after the web view is built because it reads mSwanAppWebView; if the container
            // was missing, this does nothing.
            updateFontSize();
        }
    }

    @Override
    public void onNightModeCoverChanged(boolean z, boolean z2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{Boolean.valueOf(z), Boolean.valueOf(z2)}) == null) {
            applyImmersion(z);
            // With night cover enabled the base activity handles the change; otherwise the web
            // view's own night mode is toggled, but only in the main process and only for an
            // NgWebView.
            if (this.isEnableNightCover) {
                super.onNightModeCoverChanged(z, z2);
            } else if (ProcessUtils.isMainProcess() && (this.mSwanAppWebView instanceof NgWebView)) {
                ISailorWebSettingsExt settingsExt = ((NgWebView) this.mSwanAppWebView).getSettingsExt();
                if (settingsExt != null) {
                    settingsExt.setNightModeEnabledExt(z);
                }
            }
            // The floating back button exists only in fullscreen, so its icon is switched to the
            // dark variant for night mode and back to the normal one for day mode.
            if (this.isFullscreen) {
                ImageView imageView = (ImageView) findViewById(R.id.aiapps_float_back);
                if (imageView != null) {
                    imageView.setImageResource(z ? R.drawable.swan_floating_back_icon_dark : R.drawable.swan_floating_back_icon);
                }
            }
        }
    }

    /**
     * Steps back one page while history exists; on the first page the activity finishes.
     */
    private void handleFloatBack(View view) {
        if (this.mSwanAppWebView != null && this.mSwanAppWebView.canGoBack()) {
            this.mSwanAppWebView.goBack();
        } else {
            finish();
        }
    }

    private void handleTitleBack(View view) {
        finish();
    }
}
