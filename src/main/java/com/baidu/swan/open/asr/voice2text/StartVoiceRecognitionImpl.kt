/*
 * Shows a voice-recognition panel over the top Swan app fragment's web view container and routes
 * back presses and long-press gestures to it. The public entry points post their work to the UI
 * thread, build a VoicePanelRootView and pass it to showVoicePanelView. That method hides the soft
 * keyboard, attaches the panel and starts it, either at once or after a record-permission request.
 * The panel object is stored as the tag of its voice_panel_root view, so later calls can find it
 * through the container by id.
 */
package com.baidu.swan.open.asr.voice2text

import android.app.Activity
import android.graphics.PointF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.baidu.pyramid.annotation.Service
import com.baidu.pyramid.annotation.Singleton
import com.baidu.swan.apps.camera.SwanAppCameraManager
import com.baidu.swan.apps.ioc.interfaces.IStartVoiceRecognition
import com.baidu.swan.apps.ioc.interfaces.IStartVoiceRecognition.ITouchEventHandler
import com.baidu.swan.apps.ioc.interfaces.IStartVoiceRecognition.ITouchEventHandlerHolder
import com.baidu.swan.apps.lifecycle.SwanAppController
import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi.IVoiceRecognitionResultCallback
import com.baidu.swan.apps.util.SwanAppKeyboardUtils
import com.baidu.swan.apps.util.SwanAppUIUtils
import com.baidu.swan.apps.util.SwanAppUtils
import com.baidu.swan.apps.util.typedbox.TypedCallback
import com.baidu.swan.open.asr.R

@Singleton
@Service
class StartVoiceRecognitionImpl: IStartVoiceRecognition {

    /**
     * Upward finger travel, in pixels, past which a long press counts as a cancel gesture; it is
     * converted from 20dp once, when this object is built.
     */
    private var maxMoveLength: Int = SwanAppUIUtils.dp2px(20f)

    override fun isVoicePanelShowing(listener: TypedCallback<Boolean>) {
        SwanAppUtils.runOnUiThread {
            val swanAppFragment = SwanAppController.getInstance().topSwanAppFragment
            // Reports true only when a voice_panel_root view exists in the top fragment's
            // container and is VISIBLE; a missing fragment, container or view gives false.
            val showing = swanAppFragment?.webViewContainer?.findViewById<View>(R.id.voice_panel_root)?.takeIf { it.visibility == View.VISIBLE } != null
            listener.onCallback(showing)
        }
    }

    override fun startVoiceRecognition(
        swanActivity: Activity,
        listener: IVoiceRecognitionResultCallback,
        audioInfo: String?
    ) {
        SwanAppUtils.runOnUiThread {
            showVoicePanelView(swanActivity, VoicePanelRootView(swanActivity, listener), listener, audioInfo)
        }
    }

    override fun handleBackPressed(container: ViewGroup): Boolean {
        // Off the main thread this returns false at once rather than touching views, so the back
        // press is left unhandled.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return false
        }

        val panelRoot = (container.findViewById<View>(R.id.voice_panel_root))
        if (panelRoot == null || panelRoot.visibility != View.VISIBLE) {
            return false
        }

        // Uses the tag set in showVoicePanelView to reach the panel; a missing or differently
        // typed tag means the back press is not consumed.
        return (panelRoot.tag as? VoicePanelRootView)
            ?.handleBackPressed() ?: false
    }

    override fun startLongPressVoiceRecognition(
        swanActivity: Activity,
        holder: ITouchEventHandlerHolder,
        listener: IVoiceRecognitionResultCallback,
        audioInfo: String?
    ) {
        SwanAppUtils.runOnUiThread {
            val voiceInputPanel = VoicePanelRootView(swanActivity, listener)
            // Long-press mode is set before the panel is shown, so its start-up runs already
            // knowing it is a press-and-hold session.
            voiceInputPanel.setLongPress(true)

            // The touch handler is only installed when a container was found and the panel was
            // attached.
            if (!showVoicePanelView(swanActivity, voiceInputPanel, listener, audioInfo)) {
                return@runOnUiThread
            }

            handleTouchEvent(voiceInputPanel, holder)
        }
    }

    private fun handleTouchEvent(
        voiceInputPanel: VoicePanelRootView,
        holder: ITouchEventHandlerHolder
    ) {
        holder.setTouchEventHandler(object : ITouchEventHandler {
            override fun onTouchEvent(touchDownPosition: PointF, touchEvent: MotionEvent) {
                when (touchEvent.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Screen y grows downward, so down-y minus current y is upward travel:
                        // with 20dp at 60px, down at 500 and moved to 430 gives 70 > 60, so
                        // cancel.
                        if (touchDownPosition.y - touchEvent.y > maxMoveLength) {
                            voiceInputPanel.moveToCancel()
                        } else {
                            voiceInputPanel.continueListening()
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Release uses the same threshold: lifted far enough up cancels; otherwise
                        // long-press mode is cleared before recognition stops.
                        if (touchDownPosition.y - touchEvent.y > maxMoveLength) {
                            voiceInputPanel.pressUpToCancel()
                        } else {
                            voiceInputPanel.setLongPress(false)
                            voiceInputPanel.stopVoiceRecognition()
                        }
                    }
                }
            }
        })
    }

    private fun showVoicePanelView(
        activity: Activity,
        voiceInputPanel: VoicePanelRootView,
        listener: IVoiceRecognitionResultCallback,
        audioInfo: String?
    ): Boolean {
        SwanAppController.getInstance().topSwanAppFragment?.webViewContainer?.let { container ->
            hideSystemKeyboard(activity)
            // Links the inner root view back to the panel object for handleBackPressed.
            voiceInputPanel.findViewById<View>(R.id.voice_panel_root)?.tag = voiceInputPanel

            // Permission is read before the panel is added; without it, activity callbacks are
            // registered only in the callback passed to the permission request.
            val hasPermission = SwanAppCameraManager.getIns().hasRecordPermission(activity)
            container.addView(voiceInputPanel)

            voiceInputPanel.let {
                it.setScreenOn()
                it.setButtonAnimation(audioInfo)
                it.startEnterAnim()
                if (hasPermission) {
                    it.registerActivityCallback()
                } else {
                    it.requestVoicePermissionAndStartVoice(activity) {
                        it.registerActivityCallback()
                    }
                }
            }
            return true
        }
        // No web view container to host the panel
        listener.onFail(1010)
        // Returning false lets the long-press path skip installing its touch handler after onFail
        // has been reported.
        return false
    }

    private fun hideSystemKeyboard(activity: Activity) {
        activity.window?.decorView?.windowToken?.let {
            SwanAppKeyboardUtils.forceHiddenSoftInput(activity, it)
        }
    }

}
