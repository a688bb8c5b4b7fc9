/*
 * Stand-in for the offline H5 package module, whose missing parts no registry serves.
 */
package com.baidu.offline.view;

import android.webkit.WebViewClient;

/**
 * The web-view client of offline web views; pages load from the network as with a plain client.
 */
public class OfflineWebViewClient extends WebViewClient {
}
