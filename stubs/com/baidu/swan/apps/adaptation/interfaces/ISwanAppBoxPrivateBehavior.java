/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import java.util.List;
import android.content.Context;
import java.io.File;
import org.json.JSONObject;

/**
 * The host's say on pre-downloading mini-programs: only the members the project's code calls.
 */
public interface ISwanAppBoxPrivateBehavior {

    boolean canPreDownloadSwan(String scene);

    List<String> getPreDownloadList(String scene);

    default File cloneSwanAppToZip(Context context, String appId) {
        return null;
    }

    default void sendBroadcast(String action, String data) {
    }

    default JSONObject getIMUnReadMessageList(Context context, String cacheDir) {
        return null;
    }

    default void clearIMUnReadMessageListCache() {
    }
}
