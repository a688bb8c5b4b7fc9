/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.net;

import android.net.Uri;

/**
 * A parsed web address.
 */
public class WebAddress {
    public WebAddress(String address) {
        Uri uri = Uri.parse(address.contains("://") ? address : "http://" + address);
        if (uri.getHost() == null) {
            throw new IllegalArgumentException("bad address " + address);
        }
    }
}
