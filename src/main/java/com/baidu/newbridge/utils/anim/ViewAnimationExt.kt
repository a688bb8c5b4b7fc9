/*
 * Extension functions that start ObjectAnimator runs on a View's alpha or translationX. The fades
 * resume from a partly faded alpha and shorten their time to match the distance left.
 */
package com.baidu.newbridge.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.fadeIn(duration: Long = 240, listener: Animator.AnimatorListener?) {
    var duration0 = duration
    val v = if (alpha != 1f) {
        // The time is scaled by the alpha still to cover. For example, alpha 0.4 with 240 ms gives
        // 144 ms, while a fully opaque view restarts from 0 over the full time.
        duration0 = (duration0 * (1 - alpha)).toLong()
        this.alpha
    } else {
        0f
    }
    val o = ObjectAnimator.ofFloat(this, "alpha", v, 1f)
    o.duration = duration0
    listener?.let { o.addListener(it) }
    o.start()
}

fun View.fadeOut(duration: Long = 240, listener: Animator.AnimatorListener?) {
    var duration0 = duration
    val v = if (this.alpha != 1f) {
        // The remaining alpha sets the time here too: alpha 0.5 with 240 ms fades out in 120 ms.
        duration0 = (this.alpha * duration0).toLong()
        this.alpha
    } else {
        1f
    }
    val o = ObjectAnimator.ofFloat(this, "alpha", v, 0f)
    o.duration = duration0
    listener?.let { o.addListener(it) }
    o.start()
}

/**
 * 抖动动画
 * @param count Int
 * @param durationOffset Long
 */
fun View.shakeAnimation(count: Int = 3, durationOffset: Long = 100) {
    val o = ObjectAnimator.ofFloat(this, "translationX", -30f, 30f)
    o.duration = durationOffset
    // REVERSE with count * 2 repeats gives count * 2 + 1 passes of durationOffset each, so the
    // defaults give 7 passes over 700 ms.
    o.repeatCount = count * 2
    o.repeatMode = ValueAnimator.REVERSE
    o.start()
}
