/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

import android.net.Uri;

public class WebResourceRequest {
    public Uri getUrl() {
        return null;
    }
}
