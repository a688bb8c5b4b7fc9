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

    /** Whether the engine runs in debug mode: not in this build. */
    default boolean isDebug() {
        return false;
    }

    /** How many mini-program processes the host runs: the app's own one. */
    default int getSwanAppProcessQuantity() {
        return 1;
    }

    /** The host's font size level (the engine's default: 2, standard). */
    default int getCurrentFontSizeLevel() {
        return 2;
    }

    // The engine's server addresses: the host gives none (no mini-program runs here).
    default String getLLMChatUrl() {
        return null;
    }

    default String getLLMEmbeddingsUrl() {
        return null;
    }

    default String getLandscapeDeviceDataUrl() {
        return null;
    }

    default String getServiceAgreementUrl() {
        return null;
    }

    default String getPMSServerUrl() {
        return null;
    }

    default String getDefaultErrorUrl() {
        return null;
    }
}
