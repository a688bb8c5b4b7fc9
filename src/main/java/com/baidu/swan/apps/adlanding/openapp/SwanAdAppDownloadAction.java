/*
 * Registers the ad app install action under the path /swanAPI/installApp4Ad. It reuses the
 * inherited download handling and changes only the authorization answer.
 */
package com.baidu.swan.apps.adlanding.openapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.apps.scheme.actions.SwanAppDownloadAction;

/**
 * adid的下载action. /swanAPI/installApp4Ad
 */
public class SwanAdAppDownloadAction extends SwanAppDownloadAction {

    public static final String ACTION_NAME = "installApp4Ad";

    /**
     * 构造函数.
     *
     * @param dispatcher 上层调用者
     */
    public SwanAdAppDownloadAction(UnitedSchemeSwanAppDispatcher dispatcher) {
        // Builds the full route from the action name, so renaming ACTION_NAME changes the path
        // passed to the superclass.
        super(dispatcher, "/swanAPI/" + ACTION_NAME);
    }

    @Override
    public boolean shouldAuthorized(@NonNull UnitedSchemeEntity unitedSchemeEntity,
                                    @Nullable SwanApp swanApp) {
        // Returns false for every entity and app, including a null app.
        return false;
    }
}
