/*
 * Declares callbacks that a page container calls around WebView render success, fragment resume,
 * FCP and FMP timing, page errors and the authorization dialog, plus two navigation checks where
 * true blocks the jump. DEFAULT is a no-op implementation: every callback does nothing and both
 * checks return false, so with it no navigation is ever blocked.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.model.SwanAppPageParam;

import org.json.JSONObject;

/**
 * 容器页面回调接口。
 */
public interface ISwanAppHtmlDumper {

    /**
     * Shared stateless instance for when no host-specific dumper is supplied; as an interface
     * field it is implicitly public, static and final.
     */
    ISwanAppHtmlDumper DEFAULT = new ISwanAppHtmlDumper() {
        @Override
        public void onPageRenderSuccess() {

        }

        @Override
        public void onResume(SwanAppBaseFragment fragment) {

        }

        @Override
        public void onFcp(BdSailorWebView webview) {

        }

        @Override
        public void onFmp(BdSailorWebView webview) {

        }

        @Override
        public void init(Context context) {

        }

        // The error code, message and container are ignored, so nothing is reported or shown.
        @Override
        public void onError(int errorCode, @Nullable String msg, @NonNull ISwanPageContainer container) {

        }

        // Neither shows nor dismisses the dialog, and negativeListener is never called.
        @Override
        public void onShowAuthDialog(@NonNull Dialog dialog, DialogInterface.OnClickListener negativeListener) {

        }

        @Override
        public boolean checkNavigateForbidden(SwanAppPageParam swanAppPageParam) {
            // Returning false allows the H5 navigation, since true means forbidden.
            return false;
        }

        @Override
        public boolean checkNavigateToSmartProgram(JSONObject data) {
            // False lets the jump to the smart program go ahead.
            return false;
        }
    };

    /**
     * 当 WebView 渲染成功的回调。
     */
    void onPageRenderSuccess();

    /**
     * Fragment onResume回调。
     *
     * @param fragment Fragment对象
     */
    void onResume(SwanAppBaseFragment fragment);

    /**
     * 页面的 FCP 时间数据上报监控回调。
     *
     * @param webview 当前 WebView 对象
     */
    void onFcp(BdSailorWebView webview);

    /**
     * 页面的 FMP 时间监控事件。
     *
     * @param webview 当前 WebView 对象
     */
    void onFmp(BdSailorWebView webview);

    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 页面出现错误
     */
    void onError(int errorCode, @Nullable String msg, @NonNull ISwanPageContainer container);

    /**
     * 展示授权弹框
     */
    void onShowAuthDialog(@NonNull Dialog dialog, DialogInterface.OnClickListener negativeListener);

    /**
     * 校验H5跳转限制
     *
     * @param swanAppPageParam swan参数
     * @return true  禁止跳转
     */
    boolean checkNavigateForbidden(SwanAppPageParam swanAppPageParam);

    /**
     * 校验跳转至小程序
     * @param object 跳转参数
     * @return true 禁止跳转
     */
    boolean checkNavigateToSmartProgram(JSONObject object);

}
