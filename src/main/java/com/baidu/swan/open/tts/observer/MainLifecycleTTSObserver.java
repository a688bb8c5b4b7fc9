/*
 * Runs only for the main process and reacts only when it comes to the foreground. If the
 * delegation reports a swan process that is also in the foreground, the hover view is hidden.
 */
package com.baidu.swan.open.tts.observer;

import android.app.Activity;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.lifecycle.process.IProcessLifecycleObserver;
import com.baidu.swan.apps.lifecycle.process.LifecycleProcessType;
import com.baidu.swan.open.tts.ipc.SwanLifecycleTTSDelegation;
import com.baidu.swan.open.tts.manager.SwanHoverManager;

/**
 * 主进程监听生命周期回调
 */
@Service
public class MainLifecycleTTSObserver implements IProcessLifecycleObserver {
    @Override
    public LifecycleProcessType whichProcess() {
        return LifecycleProcessType.MAIN;
    }

    /**
     * 主进程进入前台且存在前台swan进程时，隐藏悬浮窗视图
     *
     * @param isForeground 是否是处于前台状态
     * @param activity 切换状态的目标Activity
     */
    @Override
    public void onForegroundStateChange(boolean isForeground, Activity activity) {
        // Background changes are ignored. Nothing in this class shows the hover view again.
        if(isForeground) {
            if (SwanLifecycleTTSDelegation.hasForegroundSwanProcess()) {
                SwanHoverManager.hideHoverView();
            }
        }
    }
}
