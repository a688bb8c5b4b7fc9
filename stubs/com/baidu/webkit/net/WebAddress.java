/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.net;

import android.net.Uri;

/**
 * A parsed web address.
 */
public class WebAddress {
    private final Uri mUri;

    public WebAddress(String address) {
        Uri uri = Uri.parse(address.contains("://") ? address : "http://" + address);
        if (uri.getHost() == null) {
            throw new IllegalArgumentException("bad address " + address);
        }
        mUri = uri;
    }

    public String getHost() {
        return mUri.getHost();
    }

    /**
     * The path, "/" when the address has none.
     */
    public String getPath() {
        String path = mUri.getEncodedPath();
        return path == null || path.isEmpty() ? "/" : path;
    }
}
