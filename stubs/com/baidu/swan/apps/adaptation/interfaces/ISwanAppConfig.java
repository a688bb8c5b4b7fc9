/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppConfig:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppConfig {
    /**
     * Where the authorization for uploading an exception log is asked; no upload service exists here.
     */
    default String getExceptionUploadBosAuthUrl() {
        return null;
    }

    /**
     * Where the authorization for uploading a file is asked; no upload service exists here.
     */
    default String getCommentBosServiceUrl() {
        return null;
    }

    /**
     * The host's font size level (the engine's default: 2, standard).
     */
    default int getCurrentFontSizeLevel() {
        return 2;
    }
}
