/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

import java.util.Map;
import java.io.InputStream;

public class WebResourceResponse {
    public WebResourceResponse(String text, Object value, InputStream inputStream) {
    }

    public WebResourceResponse(boolean immutable, String mimeType, String encoding, int statusCode,
            String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        this(mimeType, encoding, data);
    }
}
