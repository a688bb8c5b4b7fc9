/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.upload;

import android.content.Context;
import android.os.Bundle;

import com.baidu.swan.apps.menu.favorite.SwanAppBosAuthorizeInfo;

import org.json.JSONObject;

/**
 * The engine's IBosManager:
 * only the members the project's code implements or calls.
 */
public interface IBosManager {

    /**
     * Gets the upload authorization (or null for none) and the object name.
     */
    interface OnCheckBosAuthorizeResultListener {
        void finish(JSONObject authorize, String uploadFileName);
    }

    void checkAuth(String bosObjectName, OnCheckBosAuthorizeResultListener listener);

    void checkAuthorizeForBos(Context context, String dstPath, boolean isUseCommentReqUrl, JSONObject jsonAuth,
            OnCheckBosAuthorizeResultListener listener);

    void checkAuthorizeForBos(Context context, String dstPath, boolean isUseCommentReqUrl, JSONObject jsonAuth,
            Bundle extraData, OnCheckBosAuthorizeResultListener listener);

    boolean uploadBosFile(String localFilePath, SwanAppBosAuthorizeInfo info, String selectMediaType);

    boolean uploadToBos(byte[] bytes, SwanAppBosAuthorizeInfo authorizeInfo, boolean isUploadToSpecifiedBucket);
}
