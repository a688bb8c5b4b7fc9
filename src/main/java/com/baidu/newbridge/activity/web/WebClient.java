/*
 * Handles WebView navigation and load events for a WebViewFragment, calling the offline client's
 * super methods for page finish, interception and errors. shouldInterceptRequest saves each
 * Referer header it sees on the fragment, and that value is reused when tenpay pages are loaded.
 * shouldOverrideUrlLoading checks URLs in this order: the finish bridge URL, a pass sign, the
 * Alipay and WeChat pay schemes, tenpay, then the fragment's market, native and custom parsers.
 * Any URL left over loads in the same WebView. onPageFinished reveals the page, clears history
 * once when asked, and checks for the news prompt only on the first finished load.
 */
package com.baidu.newbridge.activity.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.baidu.crm.okhttp.utils.UrlUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.offline.view.OfflineWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebClient extends OfflineWebViewClient {

    public WebViewFragment fragment;

    public WebClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (fragment.getLoadingStateCode() == 1) {
            fragment.mWebView.getSettings().setBlockNetworkImage(false);
            fragment.showPage();
        }
        // cleanHistory is a one-shot flag, reset before clearing, so only this finished load drops
        // the back stack.
        if (fragment.cleanHistory) {
            fragment.cleanHistory = false;
            fragment.mWebView.clearHistory();
        }
        // checkOpenNews is set on the first finished page, so later finishes skip the /yuqing
        // check while it stays true.
        if (!fragment.checkOpenNews) {
            fragment.checkOpenNews = true;
            if (fragment.mUrl.contains("/yuqing")) {
                NotificationDialogManger.getInstance().openNews();
            }
        }
        // This runs on every finish with the WebView's current URL, which may differ from mUrl
        // after redirects.
        fragment.showTipView(webView.getUrl());
        fragment.setTouchJS(webView);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebView calls this off the UI thread for every resource. The most recent request that
        // carries a Referer wins, and a failure is only logged, so the request still goes on to
        // super.
        try {
            Map<String, String> headers = request.getRequestHeaders();
            if (!ListUtil.isEmpty(headers) && headers.containsKey("Referer")) {
                fragment.mReferer = headers.get("Referer");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A URL whose parsed path equals the bridge finish address closes the host activity
        // instead of loading.
        if (!TextUtils.isEmpty(url) && "ufobridge://ufo.apimodel.page/finish".equals(UrlUtils.parserUrlPath(url))) {
            fragment.mActivity.finish();
            return true;
        }
        // A pass sign URL stores its token through ApiHelperGateway and finishes with RESULT_OK
        // for the starting activity.
        if (fragment.checkPassSign(url)) {
            ApiHelperGateway.putPassToken(url);
            fragment.mActivity.setResult(Activity.RESULT_OK, new Intent());
            fragment.mActivity.finish();
            return true;
        }
        //支付宝
        if (!TextUtils.isEmpty(url) && isAlipayScheme(url)) {
            // If no app handles the alipay scheme, startActivity throws, and an install prompt
            // pointing to the Alipay download page is shown.
            try {
                fragment.getHostActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
                //未安装支付宝
                new AlertDialog.Builder(fragment.getHostActivity())
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", (dialog, which) -> {
                            Uri uri = Uri.parse("https://d.alipay.com");
                            fragment.getHostActivity().startActivity(new Intent("android.intent.action.VIEW", uri));
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }

            // True is returned in both outcomes, so WebView never tries to load the alipay scheme
            // itself.
            return true;
        }
        //判断微信
        if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay?")) {
            if (ShareWXUtil.isWeChatAvailable()) {
                fragment.getHostActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } else {
                ToastUtil.showToastCenter("请安装微信");
            }
            return true;
        }
        try {
            //财付通
            if (!TextUtils.isEmpty(url) && (url.startsWith("https://wx.tenpay.com") || url.startsWith("http://wx.tenpay.com"))) {
                Map<String, String> extraHeaders = new HashMap<>();
                if (!TextUtils.isEmpty(fragment.mReferer)) {
                    extraHeaders.put("Referer", fragment.mReferer);
                } else {
                    extraHeaders.put("Referer", "https://shop.example");
                }
                webView.loadUrl(url, extraHeaders);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment's parsers run in order, and the first one that claims the URL ends the
        // chain.
        if (fragment.openMarketApp(url)) {
            return true;
        }

        if (fragment.parserNaUrl(url)) {
            return true;
        }
        if (fragment.parserUrl(url)) {
            return true;
        }

        // Unclaimed URLs are loaded in this WebView and true is returned, so navigation stays
        // inside the app.
        webView.loadUrl(url);
        return true;
    }

    /**
     * Case is ignored, so ALIPAYS matches; a URL with no scheme gives null, and
     * equalsIgnoreCase(null) returns false.
     */
    private static boolean isAlipayScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "alipays".equalsIgnoreCase(scheme) || "alipay".equalsIgnoreCase(scheme);
    }

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        // super is not called; the fragment's dialog receives the handler and decides whether to
        // proceed or cancel.
        fragment.showSSLDialog(sslErrorHandler);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // On API 23 and above, the request-based overload below handles errors, and its super call
        // can route here as well, so this returns early to avoid showing the error view twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        // The generic page error view is the fallback when the fragment has no custom errorView.
        if (fragment.errorView == null)
            fragment.showPageErrorView();
        else
            fragment.showErrorView(fragment.errorView);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        // Only main-frame failures replace the page; failed subresources such as images are
        // ignored.
        if (request != null && request.isForMainFrame()) {
            if (fragment.errorView == null)
                fragment.showPageErrorView();
            else
                fragment.showErrorView(fragment.errorView);
        }
    }


}
