/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.scene;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

public enum SceneType {
    SCENE_DOWNLOAD_PKG_TIMEOUT,
    SCENE_INIT_DATA_ERROR,
    SCENE_PMS_TIMEOUT;

    public String getScene() {
        return null;
    }

    public ResType getType() {
        return null;
    }

}
