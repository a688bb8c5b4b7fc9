/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils): the Kotlin
 * extension form of FontSizeViewExtKt / FontSizeTextViewExtKt, for Kotlin callers.
 */
package com.baidu.swan.utils.fontsize

import android.view.View
import android.widget.TextView

/**
 * Sizes the view from dimension resources scaled by the font-size ratio.
 */
fun View.setScaledSizeRes(widthResId: Int, heightResId: Int, ratio: Float) =
    FontSizeViewExtKt.setScaledSizeRes(this, widthResId, heightResId, ratio)

/**
 * Sets the text size from a dimension resource scaled by the font-size ratio.
 */
fun TextView.setScaledSizeRes(sizeResId: Int, ratio: Float) =
    FontSizeTextViewExtKt.setScaledSizeRes(this, sizeResId, ratio)
