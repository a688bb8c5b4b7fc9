/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.mediaextractor;

import android.os.Bundle;
import java.util.HashMap;

public interface IMediaExtractor {
    public interface StatusCallback {
        void onLoadMetadata(Bundle bundle);

        void onRelease();

    }

    void loadMetadata(String text, HashMap<String,String> hashMap);

    void release();

    void setCallback(StatusCallback callback);
}
