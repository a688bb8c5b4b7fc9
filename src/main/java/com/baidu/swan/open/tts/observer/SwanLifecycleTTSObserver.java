/*
 * Runs in the swan process and forwards each foreground or background change to the main process
 * over the message channel, addressed to SwanLifecycleTTSDelegation. The Activity argument is not
 * used.
 */
package com.baidu.swan.open.tts.observer;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.lifecycle.process.IProcessLifecycleObserver;
import com.baidu.swan.apps.lifecycle.process.LifecycleProcessType;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.open.tts.ipc.SwanLifecycleTTSDelegation;

/**
 * 监听swan进程的生命周期回调
 * 并把前后台状态通知主进程处理UI交互
 * */
@Service
public class SwanLifecycleTTSObserver implements IProcessLifecycleObserver {
    @Override
    public LifecycleProcessType whichProcess() {
        return LifecycleProcessType.SWAN;
    }

    @Override
    public void onForegroundStateChange(boolean isForeground, Activity activity) {
        // 感知到swan进程前后台变化后发送数据给主进程
        Bundle bundle = new Bundle();
        // The bundle carries only this action string: "swanProcessShow" when coming to the
        // foreground, "swanProcessHide" otherwise.
        bundle.putString("key_action", isForeground ? "swanProcessShow" : "swanProcessHide");

        SwanAppMessageChannel.sendMessageToServer(bundle, SwanLifecycleTTSDelegation.class, null);
    }
}
