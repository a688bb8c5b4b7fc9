package com.baidu.swan.facade.requred.webview.adapter;

/**
 * Stand-in for the mini-program engine's DefaultSailorSoDownloadAdapter: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class DefaultSailorSoDownloadAdapter {

}
