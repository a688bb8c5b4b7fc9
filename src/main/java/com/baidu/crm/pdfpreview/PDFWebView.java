/*
 * Shows PDFs in a WebView by loading the bundled asset page pdf.html with the document's location
 * as its query string, and relays loading events to one optional PDFLoadListener. Construction
 * runs init once. init sets up zoom, script and file settings and installs three helpers: a
 * WebViewClient for page start and finish, a WebChromeClient for progress, and a script object
 * named PdfWebView through which the page reports data-load and progress values. The helpers read
 * the loadListener field when an event arrives, so the listener can be set before or after
 * loading, and a null listener drops events. Most methods first offer the call to the static $ic
 * interceptor and run their own body only when $ic is null or returns null.
 */
package com.baidu.crm.pdfpreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PDFWebView extends WebView {
    public static Interceptable $ic;
    public static final String TAG = "PDFWebView";
    public transient FieldHolder $fh;
    /**
     * Read by the helpers at the moment each event fires; when it is null the event is ignored.
     */
    public PDFLoadListener loadListener;
    /**
     * The same client instance that init passes to setWebViewClient.
     */
    public WebViewClient webViewClient;

    /**
     * Chains through the two-argument constructor, so init runs exactly once, from the
     * three-argument one.
     */
    public PDFWebView(Context context) {
        this(context, null);
    }

    public PDFWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The only constructor that calls init; the others chain here, so settings and helpers are
     * installed once per view.
     */
    public PDFWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result the whole setup is skipped and the view
        // keeps default WebView settings and no helpers.
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(false);
            WebSettings settings = getSettings();
            // Pinch zoom stays on, while setDisplayZoomControls(false) below hides the on-screen
            // zoom buttons.
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // JavaScript must be on for the page to reach the PdfWebView object added below.
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setDisplayZoomControls(false);
            this.webViewClient = new WebViewClient() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    // Passes the enclosing view to the interceptor as the single init argument;
                    // the two helpers below do the same.
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        (context.initArgs = new Object[1])[0] = PDFWebView.this;
                        interceptable.invokeUnInit(65536, context);
                        int flag = context.flag;
                        if ((flag & 1) != 0) {
                            int i = flag & 2;
                            context.thisArg = this;
                            interceptable.invokeInitBody(65536, context);
                        }
                    }
                }

                // Default handling runs first, then page completion is forwarded on the UI thread.
                @Override
                public void onPageFinished(WebView webView, String str) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeLL(1048576, this, webView, str) == null) {
                        super.onPageFinished(webView, str);
                        if (PDFWebView.this.loadListener != null) {
                            PDFWebView.this.loadListener.onPageFinished();
                        }
                    }
                }

                // Forwards the page start after the default handling, also on the UI thread.
                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeLLL(1048577, this, webView, str, bitmap) == null) {
                        super.onPageStarted(webView, str, bitmap);
                        if (PDFWebView.this.loadListener != null) {
                            PDFWebView.this.loadListener.onPageStarted();
                        }
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeLLL(1048578, this, webView, sslErrorHandler, sslError) == null) {
                        // Invalid certificates are rejected.
                        sslErrorHandler.cancel();
                    }
                }
            };
            // Registered here and also kept in the webViewClient field.
            setWebViewClient(this.webViewClient);
            setWebChromeClient(new WebChromeClient() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        (context.initArgs = new Object[1])[0] = PDFWebView.this;
                        interceptable.invokeUnInit(65536, context);
                        int flag = context.flag;
                        if ((flag & 1) != 0) {
                            int i = flag & 2;
                            context.thisArg = this;
                            interceptable.invokeInitBody(65536, context);
                        }
                    }
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeLI(1048576, this, webView, newProgress) == null) {
                        super.onProgressChanged(webView, newProgress);
                    }
                }
            });
            // Page scripts see this object as window.PdfWebView, and only its @JavascriptInterface
            // methods can be called from JavaScript.
            addJavascriptInterface(new Object() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        (context.initArgs = new Object[1])[0] = PDFWebView.this;
                        interceptable.invokeUnInit(65536, context);
                        int flag = context.flag;
                        if ((flag & 1) != 0) {
                            int i = flag & 2;
                            context.thisArg = this;
                            interceptable.invokeInitBody(65536, context);
                        }
                    }
                }

                // Page script calls this on a WebView background thread, not the UI thread, so
                // listener code that touches views must post back to the main thread; the int is
                // passed through unchanged.
                @JavascriptInterface
                public void onDataLoadFinished(int i) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
                        if (PDFWebView.this.loadListener != null) {
                            PDFWebView.this.loadListener.onDataLoadFinished(i);
                        }
                    }
                }

                // Uses the same threading as onDataLoadFinished; the value is forwarded exactly as
                // the page sends it, with no range check.
                @JavascriptInterface
                public void onProgress(int i) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
                        if (PDFWebView.this.loadListener != null) {
                            PDFWebView.this.loadListener.onProgress(i);
                        }
                    }
                }
            }, "PdfWebView");
        }
    }

    /**
     * Only runs the WebView teardown; loadListener and the helper objects are left as they are.
     */
    @Override
    public void destroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.destroy();
        }
    }

    public void loadAssetsFile(String fileName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, fileName) == null) {
            loadUrl("file:///android_asset/pdf.html?file:///android_asset/" + fileName);
        }
    }

    public void loadPdfUrl(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, url) == null) {
            loadUrl("file:///android_asset/pdf.html?" + url);
        }
    }

    public void loadSDFile(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, path) == null) {
            loadUrl("file:///android_asset/pdf.html?file://" + path);
        }
    }

    /**
     * Can be called at any time, because each helper reads this field when its event fires; pass
     * null to stop receiving events.
     */
    public void setLoadListener(PDFLoadListener loadListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, loadListener) == null) {
            this.loadListener = loadListener;
        }
    }

    // Static access to the listener of the given view.
    public static PDFLoadListener getLoadListener(PDFWebView view) {
        // Throws NullPointerException when view is null.
        return view.loadListener;
    }
}
