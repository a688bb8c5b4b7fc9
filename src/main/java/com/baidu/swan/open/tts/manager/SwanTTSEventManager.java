/*
 * Implements the swan app's TTS event hooks. It decides whether the navigation bar shows a TTS
 * button, passes bar events to SwanTTSButtonManager, and clears action callbacks on release. After
 * the first meaningful paint, if the app is in the foreground and no prompt is stored, it asks the
 * server side whether swan paused host TTS. If so, it shows a hover-permission dialog, and a grant
 * makes the server show the hover view from the current stream status.
 */
package com.baidu.swan.open.tts.manager;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanTTSEventManager;
import com.baidu.swan.apps.lifecycle.SwanAppLifecycle;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAuthHoverDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.swan.open.tts.action.SwanTTSAction;
import com.baidu.swan.open.tts.ipc.SwanLifecycleTTSDelegation;
import com.baidu.swan.open.tts.model.SwanTTSNotify;
import com.baidu.swan.open.tts.player.SwanTTSPlayer;
import com.baidu.swan.open.tts.utils.SwanHoverUtils;
import com.baidu.swan.pms.model.PMSAppInfo;

import org.json.JSONObject;

@Service
public class SwanTTSEventManager implements ISwanTTSEventManager {
    /**
     * Stored as true in SP just before the dialog is requested, so later paint submits return
     * early while the flag stays set, even if the user denied.
     */
    public static final String HAS_REMIND_HOVER_PERMISSION = "has_remind_hover_permission";
    /**
     * Bundle key the server-side delegation writes and the paint-submit observer reads.
     */
    public static final String NEED_REMIND_HOVER_PERMISSION = "need_remind_hover_permission";

    /**
     * Can run from an asynchronous channel reply, so it checks the foreground state again before
     * marking and prompting.
     */
    final void showRequestPermissionDialog() {
        if (!SwanAppLifecycle.get().isForeground()){
            // 回到后台后，不再弹权限弹窗
            return;
        }
        SwanAppSpHelper.getInstance().putBoolean(HAS_REMIND_HOVER_PERMISSION, true);
        SwanHoverUtils.requestPermissionIfNeed(new SwanAppAuthHoverDialog.AuthHoverListener() {
            @Override
            public void onResult(boolean isGrant, int result) {
                if (isGrant) {
                    // A null observer means no reply is awaited; the server-side delegation shows
                    // the hover view itself.
                    SwanAppMessageChannel.sendMessageToServer(null, ShowHoverAndResumeTTSDelegation.class, null);
                }
            }
        }, true);
    }

    @Override
    public void isPlayingCurrentPageTtsNow(@NonNull TypedCallback<Boolean> callback) {
        // Always reports false, whatever page is current.
        callback.onCallback(false);
    }

    @Override
    public boolean isShowNavigationBarTtsButton() {
        // In debug builds a developer switch forces the button on before app info is consulted.
        if (SwanAppLibConfig.DEBUG && SwanAppDebugUtil.isSwanShowTtsFloatButton()) {
            return true;
        }
        PMSAppInfo appInfo = Swan.get().getApp().getInfo().getPmsAppInfo();
        // Any nonzero supportNavTts enables the button; a null app info falls through to false.
        if (appInfo != null && appInfo.supportNavTts != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onNavigationBarStatusChange(SwanAppActionBar actionBar, float offset, boolean invisible) {
        SwanTTSButtonManager.INSTANCE.onNavigationBarStatusChange(actionBar, offset, invisible);
    }

    @Override
    public void onNavigationBarTtsButtonClick() {
        SwanTTSManager.processPlayTTSClick(2);
    }

    @Override
    public void onNavigationBarTtsButtonShow(SwanAppActionBar actionBar) {
        SwanTTSButtonManager.INSTANCE.onNavigationBarTtsButtonShow(actionBar);
    }

    @Override
    public void onSwanAppFmpSubmit(HybridUbcFlow ubcFlow) {
        // A background app gets no prompt and nothing is recorded, so a later foreground paint can
        // still trigger it.
        if (!SwanAppLifecycle.get().isForeground()){
            return;
        }
        // 判断当前小程序是否需要进行悬浮窗授权流程
        if (SwanAppSpHelper.getInstance().getBoolean(HAS_REMIND_HOVER_PERMISSION, false)) {
            return;
        }
        SwanAppMessageChannel.sendMessageToServer(null, NeedRemindHoverPermissionDelegation.class, new SwanAppDefaultMessengerObserver() {

            @Override
            public void onEvent(@NonNull SwanAppMessengerObserveEvent event) {

                Bundle result = event.getResult();

                // A missing result counts as no reminder needed.
                boolean needRemindHoverPermission = result != null && result.getBoolean(NEED_REMIND_HOVER_PERMISSION);

                if (needRemindHoverPermission) {
                    showRequestPermissionDialog();
                }
            }

        });
    }

    /**
     * 小程序关闭时，回收所有自定义播报Action产生的回调处理对象
     */
    @Override
    public void onSwanAppRelease() {
        SwanTTSAction.getCallbackHandlerMap().clear();
    }

    /**
     * Builds the hover view from the player's stream status; if parsing yields null, no view is
     * shown, but finish() still completes the call.
     */
    public static class ShowHoverAndResumeTTSDelegation extends SwanAppMessengerDelegation {

        @Override
        public void execCall(@NonNull Bundle callData) {
            JSONObject ttsStaus = SwanTTSPlayer.getStreamStatus(null);
            SwanTTSNotify swanTTSNotify = SwanTTSNotify.parseJson(ttsStaus);
            if (swanTTSNotify != null) {
                SwanHoverManager.showHoverView(swanTTSNotify);
            }
            finish();
        }
    }

    public static class NeedRemindHoverPermissionDelegation extends SwanAppMessengerDelegation {

        /**
         * Returns whether host TTS was paused by swan, which is the condition for offering hover
         * permission.
         */
        @Override
        public void execCall(@NonNull Bundle callData) {
            boolean isPausedHostTTS = SwanLifecycleTTSDelegation.isPausedHostTTSBySwan();
            if (DEBUG) {
                new StringBuilder().append("SwanTTSEventManager-isPausedHostTTSBySwan:").append(isPausedHostTTS);
            }
            // Written before finish() so the result reaches the caller's observer.
            result.putBoolean(NEED_REMIND_HOVER_PERMISSION, isPausedHostTTS);
            finish();
        }
    }
}
