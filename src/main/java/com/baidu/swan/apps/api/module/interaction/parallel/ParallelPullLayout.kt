/*
 * Lets one child, dragView, be dragged vertically between an expanded top and the screen bottom
 * using ViewDragHelper. Touches reach the helper through onInterceptTouchEvent and onTouchEvent.
 * ViewDragCallback clamps the position, reports progress to dragCallback and, on release, settles
 * the view at dragMinTop or dragMaxTop. computeScroll then drives that settle animation frame by
 * frame. Every position is derived from getRealScreenHeight and halfScreenPercent, and nothing is
 * captured until dragView is set to a child.
 */
package com.baidu.swan.apps.api.module.interaction.parallel

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.baidu.swan.apps.SwanAppLibConfig

/**
 * 2P 分栏拖拽布局框架
 */
open class ParallelPullLayout(context: Context) : FrameLayout(context) {

    // 半屏高度占屏幕高度的比例
    var halfScreenPercent = 0.75f
        set(halfScreenPercent) {
            // 手动设置布局高度
            if (layoutParams != null) {
                // Uses the incoming value because field is only assigned afterwards; with a 2000
                // px screen and 0.75 this gives 1500.
                layoutParams.height = (getRealScreenHeight(context) * halfScreenPercent).toInt()
            }
            invalidate()
            field = halfScreenPercent
        }

    // 拖拽辅助类
    private val dragHelperLazy by lazy {
        // Created lazily on first access; 1.0f keeps the helper's default touch slop.
        ViewDragHelper.create(this, 1.0f, ViewDragCallback())
    }

    private val minFlingVelocityLazy by lazy {
        // The system fling threshold in pixels per second, compared against yvel in
        // onViewReleased.
        val config = ViewConfiguration.get(context);
        config.scaledMinimumFlingVelocity
    }

    private val dragHelper: ViewDragHelper
        get() = dragHelperLazy

    private val minimumFlingVelocity: Int
        get() = minFlingVelocityLazy

    var dragCallback: Callback? = null

    var interceptCallback: InterceptCallback? = null

    var dragView: View? = null

    // 是否被触摸，防止穿透点击
    private fun isDragViewBeTouched(event: MotionEvent): Boolean {
        var isViewTouched = false
        dragView?.let {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Child bounds are in this layout's coordinates, as are the event's x and y, and all
            // four edges count as inside.
            if (x >= it.left && x <= it.right && y >= it.top && y <= it.bottom) {
                isViewTouched = true
            }
        }
        return isViewTouched
    }

    // 是否正在被拖拽
    private val isDragging: Boolean
        get() = dragHelper?.viewDragState == ViewDragHelper.STATE_DRAGGING

    /**
     * 拖拽回调处理滑动逻辑
     */
    inner class ViewDragCallback : ViewDragHelper.Callback() {

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Always 0, so the dragged view stays pinned to the left edge.
            return 0
        }

        // 限制只能在拖拽定义的范围内滑动
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // With a 2000 px screen and a 1500 px viewHeight the range is 500..2000, so a top of
            // 300 becomes 500.
            return dragMinTop.coerceAtLeast(top).coerceAtMost(dragMaxTop)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return 0
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A nonzero vertical range lets the helper treat vertical movement as a drag.
            return height
        }

        // 松手时根据 view 的位置和滑动速度确定让其滑动到上下两个位置中的哪一个
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // With dragMinTop 500 and viewHeight 1500 the threshold is 875, so a slow release at
            // top 900 closes the panel to 2000.
            val settlingThreshold = dragMinTop + viewHeight * 0.25f
            // 向下滑动速度较快或已越过阈值时，滑到底部；否则回到展开位置
            if ((yvel > 0f && yvel > minimumFlingVelocity) || releasedChild.top > settlingThreshold) {
                dragHelper.settleCapturedViewAt(0, dragMaxTop)
            } else {
                dragHelper.settleCapturedViewAt(0, dragMinTop);
            }
            invalidate();
        }

        // 只捕获 dragView
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Reference comparison, so only the exact dragView instance is captured.
            return child == dragView
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            dragCallback?.onPullStart()
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            // Fires on every return to idle, whether after a finger drag or a settle animation.
            if (state == ViewDragHelper.STATE_IDLE) {
                dragCallback?.onPullEnd()
            }
        }

        // 拖动过程中的回调，将拖动进度通知给 dragCallback
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val maxOffset = (dragMaxTop - dragMinTop).toFloat()
            val offset: Float
            if (maxOffset > 0f) {
                // Progress is 1 at dragMinTop and 0 at dragMaxTop; with 500..2000 a top of 1250
                // gives 0.5. No progress is reported when the range is not positive.
                offset = 1 - (top - dragMinTop) / maxOffset
                dragCallback?.onPull(offset)
            }
        }
    }

    /**
     * 关闭面板
     */
    fun close() {
        dragView?.let {
            // Starts the animation only; computeScroll advances it, and nothing happens while
            // dragView is null.
            dragHelper.smoothSlideViewTo(it, 0, dragMaxTop)
        }

        invalidate()
    }

    /**
     * 拖拽过程处理动画
     */
    override fun computeScroll() {
        // Returns true while still settling, so another animation frame is posted until the view
        // rests.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * 拖拽最大位移
     */
    open val dragMaxTop: Int
        get() = getRealScreenHeight(context)

    /**
     * 拖拽时的最小 top
     */
    open val dragMinTop: Int
        get() = getRealScreenHeight(context) - viewHeight

    /**
     * 面板最大高度，为屏幕高度的 90%
     */
    val maxViewHeight: Int
        get() = (getRealScreenHeight(context) * 0.9f).toInt()

    /**
     * 面板为最大高度时的 top
     */
    open val minTop: Int
        get() = getRealScreenHeight(context) - maxViewHeight

    /**
     * 面板高度
     */
    val viewHeight: Int
        get() = (getRealScreenHeight(context) * halfScreenPercent).toInt()

    /**
     * 是否拦截事件，设置了 interceptCallback 时由其决定
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // When interceptCallback is set, its answer replaces the helper's decision entirely.
            var captureViewHeader = dragHelper.shouldInterceptTouchEvent(event)
            interceptCallback?.let {
                captureViewHeader = it.onInterceptCallback(event)
            }
            // 按下时手动将事件交给 dragHelper
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_POINTER_DOWN) {
                // Down events are fed in here so the helper records the initial pointer before any
                // move arrives.
                try {
                    // 这里 processTouchEvent 调用有时会出现崩溃
                    this@ParallelPullLayout.dragHelper.processTouchEvent(event)
                } catch (e: Exception) {
                    if (SwanAppLibConfig.DEBUG) {
                        e.printStackTrace()
                    }

                }
            }

            // The superclass result is discarded; only captureViewHeader decides interception.
            super.onInterceptTouchEvent(event)
            return captureViewHeader
        }
        return super.onInterceptTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var isTouched = false

        // 这里可以消费事件，true 表示不会从该ViewGroup下方继续查找TouchTarget
        try {
            // 这里 processTouchEvent 调用有时会出现崩溃
            event?.let {
                this@ParallelPullLayout.dragHelper.processTouchEvent(event)
            }
        } catch (e: Exception) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace()
            }
        }

        // A null event is delegated straight to the superclass.
        event ?: return super.onTouchEvent(event)

        // 手动检测是否触摸到 dragView
        isTouched = this@ParallelPullLayout.isDragViewBeTouched(event)

        // True only inside dragView, so the gesture stays here; touches elsewhere return false.
        return isTouched
    }

    interface Callback {
        fun onPullStart()
        fun onPullEnd()
        fun onPull(progress: Float)
    }

    interface InterceptCallback {
        fun onInterceptCallback(event: MotionEvent): Boolean
    }
}
