package com.baidu.swan.apps.api.module.interaction.webview

import android.view.KeyEvent
import com.baidu.swan.apps.framework.DefaultActivityCallback
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.util.SwanAppUtils

class DismissOnBackCallback : DefaultActivityCallback() {
    /**
     * A back key press removes this callback, so it acts only once. The event is consumed only when a
     * popup was showing, which is then closed with type "5".
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        Swan.get().app.swanFrameContainer?.unregisterCallback(this)
        val isShow = WebPopWindowManager.mWebParallelManager?.isShowing() == true
        if (isShow) {
            SwanAppUtils.runOnUiThread { WebPopWindowManager.dismissHalfScreenWebview("5") }
        }
        return isShow
    }
}
