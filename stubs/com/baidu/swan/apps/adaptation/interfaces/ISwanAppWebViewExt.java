/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;

import org.json.JSONObject;

/**
 * Extra web-view behaviour the host adds to the engine.
 */
public interface ISwanAppWebViewExt {
    void showImagePopMenu(NgWebView webView, String imageUrl);

    void onCancelSelection(NgWebView webView);

    void onSelectionWindowShow(NgWebView webView, Rect bounds, int popWinMode, String ext);

    void onSelectionWindowHide(NgWebView webView, int event);

    void onCopySelection(String text, Context context);

    void onSearchSelection(String text, Context context);

    void onCustomItemClick(SwanAppSelectPopView.PopViewCustomItem customItem, String selectedText, Context context,
            JSONObject selection);
}
