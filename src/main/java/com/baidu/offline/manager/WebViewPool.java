/*
 * Keeps a static list of pre-built OfflineWebView instances so a screen can take a web view
 * instead of building one on demand. prepare queues one creation on the current thread's idle
 * queue when the list is empty. get hands out the oldest pooled view, rebinds its context wrapper
 * to the caller, and adds a replacement. closePreWebView detaches, destroys and clears the views;
 * destroy only destroys them and keeps the references.
 */
package com.baidu.offline.manager;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.baidu.offline.view.OfflineWebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewPool {

    /**
     * Created lazily by getInstance; the constructor also replaces the shared static list.
     */
    public static WebViewPool sInstance;
    // 可用的WebView池
    public static List<OfflineWebView> sAvailable;
    // 池中的数量
    public int mPoolSize = 1;

    /**
     * 构造函数
     */
    private WebViewPool() {
        sAvailable = new ArrayList<OfflineWebView>();
    }

    /**
     * 生产webView
     */
    private OfflineWebView createWebView(Context context) {
        // The mutable wrapper lets get swap the base context later, so a view built early can
        // serve a different screen.
        return new OfflineWebView(new MutableContextWrapper(context));
    }

    /**
     * 获取WebViewPool实例
     */
    public static WebViewPool getInstance() {
        if (sInstance == null) {
            synchronized (WebViewPool.class) {
                if (sInstance == null) {
                    sInstance = new WebViewPool();
                }
            }
        }
        return sInstance;
    }

    /**
     * 将准备好的WebView添加到可用池中
     */
    private boolean addAvailableWebView(Context context) {
        sAvailable.add(createWebView(context));
        // Returning false makes the MessageQueue drop this idle handler after one run.
        return false;
    }

    /**
     * 从父容器中移除WebView
     */
    private void removeParent(WebView webview) {
        if (webview != null) {
            ViewParent viewParent = webview.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webview);
            }
        }
    }

    /**
     * 清空所有预加载的webview
     */
    public void closePreWebView() {
        // Detaches and destroys each pooled view, then drops the references.
        for (OfflineWebView webView : sAvailable) {
            reset(webView);
        }
        sAvailable.clear();
    }

    public void destroy() {
        try {
            for (OfflineWebView webView : sAvailable) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取WebView
     */
    public OfflineWebView get(Context context) {
        OfflineWebView webView = null;
        if (sAvailable.size() > 0) {
            webView = sAvailable.remove(0);
            // The replacement uses the application context so the pooled view does not hold the
            // caller's screen; it is built right away, not on idle.
            sAvailable.add(createWebView(context.getApplicationContext()));

            Context wrapper = webView.getContext();
            if (wrapper instanceof MutableContextWrapper) {
                ((MutableContextWrapper) wrapper).setBaseContext(context);
            }
        } else {
            // With an empty pool the view is built directly on the given context and nothing is
            // queued.
            webView = createWebView(context);
        }
        return webView;
    }

    /**
     * 提前准备好webview
     */
    public void prepare(Context context) {
        // A non-empty pool needs no new view, so no idle work is scheduled.
        if (sAvailable.size() > 0) {
            return;
        }
        // 空闲时创建一个WebView，返回false使其只执行一次
        Looper.myQueue().addIdleHandler(() -> addAvailableWebView(context));
    }

    /**
     * 回收WebView：从父容器移除并销毁
     */
    public void reset(OfflineWebView webView) {
        if (webView != null) {
            try {
                removeParent(webView);
                webView.destroy();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置池中个数
     */
    public void setMaxSize(int size) {
        mPoolSize = size;
    }
}
