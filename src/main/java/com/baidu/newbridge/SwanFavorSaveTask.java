/*
 * When run, calls SwanFavorDataManager.runFavorTask with the captured manager and boolean flag, so
 * that work can be handed to any executor as a Runnable.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.favordata.SwanFavorDataManager;

public final class SwanFavorSaveTask implements Runnable {

    public final SwanFavorDataManager manager;
    public final boolean flag;

    public SwanFavorSaveTask(SwanFavorDataManager manager, boolean flag) {
        this.manager = manager;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SwanFavorDataManager.runFavorTask(this.manager, this.flag);
    }
}
