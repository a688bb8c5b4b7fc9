package com.baidu.swan.apps.adaptation.interfaces;

import org.json.JSONObject;

/**
 * Stand-in for the mini-program engine's IOpenUrlDecorator (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface IOpenUrlDecorator {
    default String appendBackParams( String url, JSONObject params) { return null; }
}
