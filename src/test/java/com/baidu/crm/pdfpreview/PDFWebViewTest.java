package com.baidu.crm.pdfpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PDFWebViewTest {

    @Test
    public void aPdfOpensInTheViewerPageAndItsProgressReachesTheListener() throws Exception {
        PDFWebView view = new PDFWebView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setLoadListener(new PDFLoadListener() {
            @Override
            public void onDataLoadFinished(int i) {
                events.add("loaded:" + i);
            }

            @Override
            public void onPageFinished() {
                events.add("page");
            }

            @Override
            public void onPageStarted() {
            }

            @Override
            public void onProgress(int i) {
                events.add("progress:" + i);
            }
        });

        view.loadPdfUrl("http://127.0.0.1/invoice/42.pdf");
        ShadowWebView shadow = Shadows.shadowOf(view);
        assertEquals("file:///android_asset/pdf.html?http://127.0.0.1/invoice/42.pdf", shadow.getLastLoadedUrl());
        view.loadSDFile("/sdcard/Download/42.pdf");
        assertEquals("file:///android_asset/pdf.html?file:///sdcard/Download/42.pdf", shadow.getLastLoadedUrl());

        // The viewer page is in the app's assets with the library files it names (WebView runs no script here).
        AssetManager assets = view.getContext().getAssets();
        String page = new String(assets.open(Uri.parse(shadow.getLastLoadedUrl()).getPath().substring("/android_asset/".length()))
                .readAllBytes(), StandardCharsets.UTF_8);
        Matcher script = Pattern.compile("[\"']([\\w/.]+\\.js)[\"']").matcher(page);
        assertTrue(page, script.find());
        do {
            assets.open(script.group(1)).close();
        } while (script.find());
        // The viewer page reports through the "PdfWebView" JavaScript bridge, calling a method the bridge has.
        Matcher call = Pattern.compile("PdfWebView\\.(\\w+)\\(").matcher(page);
        assertTrue(page, call.find());
        Object bridge = shadow.getJavascriptInterface("PdfWebView");
        Method progress = bridge.getClass().getMethod("onProgress", int.class);
        progress.setAccessible(true);
        progress.invoke(bridge, 60);
        Method finished = bridge.getClass().getMethod(call.group(1), int.class);
        assertNotNull(finished.getAnnotation(JavascriptInterface.class));
        finished.setAccessible(true);
        finished.invoke(bridge, 3);
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());

        assertEquals(List.of("progress:60", "loaded:3", "page"), events);
    }
}
