/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.monitor.parser;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class ErrorPageParser {
    public static class Factory {
        public static ErrorPageParser getScreenParser(String text) {
            return null;
        }
    }

    public void setFilterColor(int value) {
    }

    public boolean isErrorPage(Bitmap bitmap, Rect rect) {
        return false;
    }
}
