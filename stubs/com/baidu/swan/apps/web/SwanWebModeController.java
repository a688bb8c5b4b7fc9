/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.web;

/**
 * The engine's web-mode pages; none is open here.
 */
public final class SwanWebModeController {
    private static final SwanWebModeController INSTANCE = new SwanWebModeController();

    private SwanWebModeController() {
    }

    public static SwanWebModeController getInstance() {
        return INSTANCE;
    }

    public String getCurPageUrl() {
        return null;
    }

    public void setWarm(boolean flag) {
    }

    public long getSceneErrorCode() {
        return 0;
    }

    public String getWebType() {
        return null;
    }
}
