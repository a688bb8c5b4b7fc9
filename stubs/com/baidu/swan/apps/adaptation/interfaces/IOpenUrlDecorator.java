/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import org.json.JSONObject;

/**
 * The engine's IOpenUrlDecorator:
 * only the members the project's code implements or calls.
 */
public interface IOpenUrlDecorator {
    String appendBackParams(String url, JSONObject params);
}
