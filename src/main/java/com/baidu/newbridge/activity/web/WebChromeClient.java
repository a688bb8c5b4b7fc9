/*
 * Forwards WebView chrome events to the owning WebViewFragment, which holds the UI state. A page
 * title goes to the title bar only when the title bar isn't hidden and the fragment has no title
 * of its own, and it is always passed to the load listener when one is set. A new-window request
 * made from a link is resolved to the link URL and opened inside the app. File chooser, fullscreen
 * video and video loading view requests are delegated to the fragment.
 */
package com.baidu.newbridge.activity.web;

import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baidu.newbridge.utils.click.ClickUtils;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public WebViewFragment fragment;

    public WebChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A non-empty mTitle stops the web page's title from replacing it.
        if (!fragment.getFragBooleanParam("INTENT_HIND_TITLEBAR", false) && TextUtils.isEmpty(fragment.mTitle)) {
            fragment.setTitleText(title);
        }
        if (fragment.mWebViewLoadListener != null) {
            fragment.mWebViewLoadListener.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * These overloads are not overrides of the public API; all three ignore acceptType and capture
     * and open the picture picker with the single-Uri callback.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        fragment.openPicture(filePathCallback, null);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        fragment.openPicture(filePathCallback, null);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        fragment.openPicture(filePathCallback, null);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        String extra = null;
        // Hit test types 7 and 8 are SRC_ANCHOR_TYPE and SRC_IMAGE_ANCHOR_TYPE, a link or an image
        // link; only for these is extra taken as the link URL.
        if (fragment.mWebView.getHitTestResult().getType() == 7 || fragment.mWebView.getHitTestResult().getType() == 8) {
            extra = fragment.mWebView.getHitTestResult().getExtra();
        }
        // When a link URL is found it goes through parserNaUrl first, then falls back to an in-app
        // H5 page, and true is returned instead of the default window handling.
        if (!TextUtils.isEmpty(extra)) {
            if (!fragment.parserNaUrl(extra)) {
                ClickUtils.openH5(fragment.getHostActivity(), extra, "爱企查");
            }
            return true;
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // isCaptureEnabled chooses between the camera and the picker; returning true means the
        // fragment now owns filePathCallback and must call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserParams.isCaptureEnabled()) {
                fragment.openCamer(null, filePathCallback);
            } else {
                fragment.openPicture(null, filePathCallback);
            }
        } else {
            fragment.openPicture(null, filePathCallback);
        }
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        fragment.showCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        fragment.hideCustomView();
    }

    @Nullable
    @Override
    public View getVideoLoadingProgressView() {
        // A blank FrameLayout that fills its parent is shown while video loads.
        FrameLayout frameLayout = new FrameLayout(fragment.getHostActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

}
