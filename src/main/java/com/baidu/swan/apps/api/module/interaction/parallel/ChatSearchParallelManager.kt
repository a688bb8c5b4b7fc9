/*
 * Holds shared helpers for the parallel interaction views: string codes for close types, a
 * screen-height lookup, a view-adding helper that first detaches the view from any old parent, and
 * a visibility toggle that uses GONE.
 */
package com.baidu.swan.apps.api.module.interaction.parallel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.baidu.browser.core.util.BdViewUtils
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.util.SwanAppUIUtils

const val CLOSE_TYPE_CLOSE_BTN = "1"
const val CLOSE_TYPE_BLACK = "2"
const val CLOSE_TYPE_SLIDE = "3"
const val CLOSE_TYPE_FE_MSG = "4"
const val CLOSE_TYPE_SYS_BACK = "5"

fun getRealScreenHeight(context: Context?): Int{
    // Falls back to the application context when none is given
    return SwanAppUIUtils.getFullScreenHeight(context ?: SwanAppRuntime.getAppContext())
}

/**
 * If the group or the view is null, nothing happens; if layoutParams is null, the group's default
 * params are used.
 */
fun safeAddView(viewGroup: ViewGroup?, view: View?, layoutParams: ViewGroup.LayoutParams? = null){
    if (viewGroup == null) {
        return
    }
    if (view == null) {
        return
    }
    // Detach from any previous parent before adding
    if (view.parent != null) {
        BdViewUtils.removeFromParent(view)
    }
    if (layoutParams != null) {
        viewGroup.addView(view, layoutParams)
    } else {
        viewGroup.addView(view)
    }
}

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.showIf(visible: Boolean){
    visibility = if (visible) View.VISIBLE else View.GONE
}
