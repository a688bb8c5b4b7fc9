/*
 * Shows a scanned URL in an embedded WebViewFragment with copy, share and reload buttons.
 * jumpWebViewActivity stores the URL in the static webUrl before routing to the scan/webResult
 * page. The copy and share handlers read that static field rather than any intent param, so they
 * use whatever URL was most recently passed to jumpWebViewActivity. Page titles reported by the
 * fragment replace the bar title, and back presses go to the fragment first.
 */
package com.baidu.newbridge.zxing.overlay.normal.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 扫描结果网页
 *
 */
public class ScanWebActivity extends LoadingBaseActivity {

    public TextView copyTv, shareTv, flushTv;
    public WebViewFragment mFragment;
    /**
     * Static, so it is shared by every instance and set only in jumpWebViewActivity; while it is
     * null or empty, copying does nothing.
     */
    public static String webUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_web;
    }

    @Override
    public void initActivity() {
        setTitleText("扫描结果");
        setTitleRightImg(R.drawable.title_logo, 59, 19);
        initView();
        // Inflated with a null parent and handed to the fragment as its error view.
        View view = LayoutInflater.from(this).inflate(R.layout.view_scan_web_error, null, false);
        mFragment = new WebViewFragment();
        mFragment.setErrorView(view);
        mFragment.setWebViewLoadListener(new WebViewFragment.WebViewLoadListener() {
            @Override
            public void onReceivedTitle(String title) {
                // Keeps the current title when the page reports this failure title, so the bar
                // never shows that error text.
                if (!"网页无法打开".equals(title)) {
                    setTitleText(title);
                }
            }
        });
        startFragment(mFragment, R.id.web_content_layout);
    }

    private void initView() {
        copyTv = findViewById(R.id.copy_tv);
        shareTv = findViewById(R.id.share_tv);
        flushTv = findViewById(R.id.flush_tv);
        // A static method reference works here because copyWebUrl needs only the View and reads
        // the static webUrl.
        copyTv.setOnClickListener(ScanWebActivity::copyWebUrl);
        shareTv.setOnClickListener(this::shareContent);
        flushTv.setOnClickListener(this::reloadWebView);

    }


    /**
     * 跳转到网页的路由
     */
    public static void jumpWebViewActivity(Context context, String webUrl) {
        // Must be set before BARouter.start, because copy and share read this field, not the
        // INTENT_URL param.
        ScanWebActivity.webUrl = webUrl;

        BARouterModel barRouterModel = new BARouterModel("scan");
        barRouterModel.setPage("webResult");
        barRouterModel.addParams("INTENT_HIND_TITLEBAR", true);
        barRouterModel.addParams("INTENT_URL", webUrl);
        barRouterModel.addParams("INTENT_RIGHT_IMAGE", R.drawable.title_logo);
        barRouterModel.addParams("INTENT_WEBVIEW_GOBACK", false);
        barRouterModel.addParams("INTENT_WEBVIEW_TWO_PAGE", true);


        BARouter.start(context, barRouterModel);
    }

    /**
     * 点击复制
     */
    public static void copyWebUrl(View view) {
        if (!TextUtils.isEmpty(webUrl)) {
            ActivityUtils.copyTextToSystem(NewBridgeApplication.context, webUrl);
            ToastUtil.showToastShortCenter("复制成功");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 分享
     */
    private void shareContent(View view) {
        String title = "爱企查";
        // Falls back to the default title when the title view is null or its text is empty; once
        // onReceivedTitle has set a page title, that title is what gets shared.
        if (getTitleCtv() != null && !TextUtils.isEmpty(getTitleCtv().getText())) {
            title = getTitleCtv().getText().toString();
        }
        ShareWXUtil.openShareDialog(this, title, webUrl, webUrl, "", new OnShareListener() {
            @Override
            public void onShareClick(int type) {
                super.onShareClick(type);
            }
        });
    }

    /**
     * 点击刷新
     */
    private void reloadWebView(View view) {
        WebView webView = mFragment.getWebView();
        // A null WebView is skipped, so a tap does nothing instead of throwing.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            // True means the fragment handled the back press itself, so the activity stays open.
            if (mFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
