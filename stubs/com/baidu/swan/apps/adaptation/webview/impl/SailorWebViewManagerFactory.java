/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview.impl;

import com.baidu.swan.apps.adaptation.interfaces.IWebViewManagerFactory;

/**
 * The engine's SailorWebViewManagerFactory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SailorWebViewManagerFactory implements IWebViewManagerFactory {
}
