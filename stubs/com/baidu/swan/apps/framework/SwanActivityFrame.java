/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import android.view.KeyEvent;
import android.content.res.Configuration;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.system.memory.TrimMemoryDispatcher;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;

public class SwanActivityFrame {
    public SwanAppLaunchInfo.Impl getLaunchInfo() {
        return null;
    }

    public boolean isControllerReady() {
        return false;
    }

    public boolean onKeyDown(int value, KeyEvent keyEvent) {
        return false;
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onTrimMemory(int value) {
    }

    public void onOrientationChange(int value) {
    }

    public boolean onBackPressed(int value) {
        return false;
    }

    public ISwanPageManager getSwanPageManager() {
        return null;
    }

    public TrimMemoryDispatcher getTrimMemoryDispatcher() {
        return null;
    }

    public void registerCallback(ISwanAppActivityCallback iSwanAppActivityCallback) {
    }

    public void unregisterCallback(ISwanAppActivityCallback iSwanAppActivityCallback) {
    }

    public static void doUBCEventStatistic(SwanAppUBCEvent swanAppUBCEvent) {
    }

    public void release() {
    }

    public boolean lifeStateTransLocking() {
        return false;
    }

    private FrameLifeState mLifeState = FrameLifeState.INACTIVATED;

    public void transLifeState(FrameLifeState frameLifeState) {
        mLifeState = frameLifeState;
    }

    public FrameLifeState getLifeState() {
        return mLifeState;
    }

    public void update(FrameLifeState frameLifeState, boolean flag) {
    }

    public String mTargetAppId;

    public boolean isLandScape() {
        return false;
    }

    public int getFrameType() {
        return 0;
    }

    public void removeLoadingView() {
    }

    public void showLoadingView() {
    }
}
