package com.baidu.newbridge.main.home.util

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object Util {
    fun getRealScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the height is the maximum window bounds; earlier versions read the
        // display's real size, including system bar areas.
        if (Build.VERSION.SDK_INT >= 30) {
            val maximumWindowMetrics = manager.maximumWindowMetrics
            return maximumWindowMetrics.bounds.height()
        } else {
            val defaultDisplay = manager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            return point.y
        }
    }
}
