/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.game.implementation;

import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameErrorManager;

import org.json.JSONArray;

/**
 * No mini-game runs, so none reported an error.
 */
public class DefaultSwanGameErrorManagerImpl implements ISwanGameErrorManager {
    @Override
    public JSONArray getErrorReportList() {
        return new JSONArray();
    }
}
