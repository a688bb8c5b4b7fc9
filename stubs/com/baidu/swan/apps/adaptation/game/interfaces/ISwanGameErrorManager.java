/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.interfaces;

import org.json.JSONArray;

/**
 * The errors a mini-game reported.
 */
public interface ISwanGameErrorManager {
    JSONArray getErrorReportList();
}
