/*
 * Builds a half-screen panel: a full-size mask view sits behind a draggable container whose
 * vertical column holds an inflated title bar and, once added, the web view of a ParallelWebView.
 * attachToParent sizes the panel and parks the container at the drag bottom, startAnimation slides
 * it up to the drag top, and the superclass's drag progress arrives in onPull, which fades the
 * mask and reports reaching the top or bottom through ParallelLayoutCallback. A touch-intercept
 * callback decides when vertical moves drag the panel instead of scrolling the page.
 * startKeyboardAnimation shifts the panel and resizes the web view around the soft keyboard, and
 * the loading and error overlays are built lazily on the web view and then reused.
 */
package com.baidu.swan.apps.api.module.interaction.parallel

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.baidu.browser.core.util.BdViewUtils
import com.baidu.swan.apps.R
import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper
import com.baidu.swan.apps.res.ui.BdShimmerView
import com.baidu.swan.apps.system.vibrate.utils.SwanAppVibrateManager
import com.baidu.swan.apps.util.SwanAppKeyboardUtils
import com.baidu.swan.apps.util.SwanAppUIUtils
import com.baidu.swan.utils.fontsize.setScaledSizeRes

/**
 * The class is its own drag callback, registered in initViews, so drag progress and start/end
 * events from the superclass land in onPull, onPullStart and onPullEnd here.
 */
@SuppressLint("ClickableViewAccessibility", "InflateParams")
class ParallelLayout(context: Context) : ParallelPullLayout(context), ParallelPullLayout.Callback {
    /** 父 view */
    lateinit var parallelContainer: FrameLayout

    /** mask */
    private lateinit var maskView: View

    /** contentContainer */
    private lateinit var contentContainer: LinearLayout

    /** webView 加载异常之后，加载当前的url */
    private var mUrl = ""

    /** 菜单控制杆 */
    private var parallelBarLayout: View? = null

    /** 菜单标题栏 */
    private var parallelBarTitle: TextView? = null

    /** 菜单关闭按钮 */
    private var parallelBarClose: ImageView? = null

    /** webView */
    private var parallelWebView: ParallelWebView? = null

    /** parent view */
    private var parentView: ViewGroup? = null

    /** webView error page view */
    private var errorPageView: FrameLayout? = null

    /** 加载中动画 view */
    private var mLoadingView: BdShimmerView? = null

    /** mLoadingView 外层容器 */
    private var mLoadingViewContainer: ViewGroup? = null

    /** wifi 图标显示阈值 */
    private val wifiIconShowThreshold = 0.5f

    /**
     * Reset only in onPullEnd, so each drag gesture vibrates at most once.
     */
    private var hasVibrate = false //监听上拉震动只震动一次

    /**
     * Set when a move first exceeds the touch slop and cleared only on the next ACTION_DOWN, so
     * later small moves in the same gesture still count as drags.
     */
    private var isMove = false //监听拖动

    /**
     * View-relative y (event.y), compared with the container's top to tell whether the gesture
     * began on the title bar.
     */
    private var downY = 0F //手指按下时的 y 坐标

    /**
     * Raw screen y, updated only on moves that are not intercepted, so each offset is measured
     * from the last move handed on to the page.
     */
    private var movingY = 0F //上次移动事件的 rawY

    // 关闭类型：1 点击关闭按钮，2 点击蒙层，默认 3
    private var closeType: String = "3"

    /**
     * Callers can set the close reason before close(); the close button and a mask tap overwrite
     * it with "1" and "2", and onPullToFloor passes the current value to the callback.
     */
    fun setCloseType(closeType: String) {
        this.closeType = closeType
    }

    /**
     * Set by startKeyboardAnimation; while true, the touch intercept ignores moves and close()
     * also hides the soft keyboard.
     */
    private var isKeyboardShow = false //键盘是否显示
    /**
     * Last positive height passed to startKeyboardAnimation, kept so the hide branch can work out
     * how far the panel had been pushed.
     */
    private var keyboardHeight = 0 //键盘高度

    //***************************************************  FIELD ***************************************************/
    /** 回调 */

    var callback: ParallelLayoutCallback? = null

    //***************************************************  Interface ***************************************************/

    interface ParallelLayoutCallback {
        /**
         * Called when drag progress reaches 1 and when the opening animation ends.
         */
        fun onPullToCelling()
        /**
         * Called when drag progress reaches 0, with the close type most recently set.
         */
        fun onPullToFloor(closeType: String)
    }

    /**
     * initViews must run first because the night-mode and font-size updates restyle the bar and
     * mask it creates; no web view exists yet, so those updates reach only the bar and mask here.
     */
    init {
        initViews()
        initInterceptTouch()
        updateNightMode()
        updateFontSize()
    }

    /**
     * UNSPECIFIED specs give the bar's natural height even before it has been laid out; returns 0
     * when the bar was not inflated.
     */
    private fun calParallelTitleBarHeight(): Int {
        return if (parallelBarLayout != null) {
            parallelBarLayout!!.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            parallelBarLayout!!.measuredHeight
        } else 0
    }

    /**
     * 获取标题栏的高度
     */

    private fun getParallelTitleBarHeight(): Int {
        // The laid-out height is 0 until the first layout pass, so it falls back to measuring, and
        // then to a fixed 46dp.
        val measuredTabBarHeight = (if (parallelBarLayout != null) parallelBarLayout!!.height else 0)
        if (measuredTabBarHeight != 0) {
            return measuredTabBarHeight
        }

        val calTabBarHeight = calParallelTitleBarHeight()
        return if (calTabBarHeight != 0) {
            calTabBarHeight
        } else SwanAppUIUtils.dip2px(context, 46f)
    }

    /**
     * Only ACTION_MOVE can return true; ACTION_DOWN just resets the tracking state for the new
     * gesture.
     */
    private fun initInterceptTouch() {
        setInterceptCallback(object : ParallelPullLayout.InterceptCallback {
            override fun onInterceptCallback(event: MotionEvent?): Boolean {
                if (event == null) return false
                val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                when (event.action) {
                    //重置moving
                    MotionEvent.ACTION_DOWN -> {
                        isMove = false
                        movingY = event.rawY
                        downY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //避免与键盘高度监听冲突
                        if (isKeyboardShow) return false
                        // Positive means the finger moved down since the last non-intercepted
                        // move.
                        val offsetY = event.rawY - movingY
                        // Before the slop is crossed movingY is not updated, so offsets add up
                        // from the down point; with a 16px slop, moves of 10px and then 20px from
                        // the down point start the drag on the second one.
                        if (!isMove && Math.abs(offsetY) > scaledTouchSlop) {
                            isMove = true
                        }
                        if (isMove) {
                            //内容向下滚动
                            if (offsetY > 0) {
                                //webView 已滚动到顶部且不是嵌套滚动时拦截
                                if (isWebViewTop() && notWebViewNestScroll()) return true
                                /**
                                 * 按下位置和当前位置都在标题栏区域内时拦截
                                 */
                                if (event.y > parallelContainer.top && event.y < parallelContainer.top + getParallelTitleBarHeight() + scaledTouchSlop
                                        && downY > parallelContainer.top && downY < parallelContainer.top + getParallelTitleBarHeight()) {
                                    // A downward drag that began on the title bar moves the panel
                                    // even when the page could scroll; the current position gets
                                    // one extra slop of tolerance below the bar, the down point
                                    // does not.
                                    return true
                                }
                            } else {
                                //内容向上滚动
                                if (parallelContainer.top > dragMinTop) {
                                    // Upward moves are claimed while the container is below the
                                    // drag top, so the panel rises fully before the page scrolls.
                                    return true
                                }
                            }
                            // Reached only when the move is not intercepted, so the next offset is
                            // measured from here.
                            movingY = event.rawY
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        // Lets children draw outside this layout's bounds while the container is offset.
        clipChildren = false

        //初始化mask滑动层
        maskView = View(context)
        val maskLP = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val maskBgColor = ContextCompat.getColor(context, R.color.swanapp_half_screen_mask)
        maskView.setBackgroundColor(maskBgColor)
        // The mask consumes touches only at full opacity, when the panel is fully up; otherwise
        // touches pass to views below. Lifting a finger on it closes with type "2".
        maskView.setOnTouchListener { _, event ->
            val intercept = maskView.alpha == 1F
            if (intercept && event.action == MotionEvent.ACTION_UP) {
                closeType = "2"
                close()
            }
            intercept
        }
        // Stays hidden and transparent until a pull or the opening animation makes it visible.
        maskView.visibility = View.INVISIBLE
        maskView.alpha = 0F
        addView(maskView, maskLP)

        //初始化内容滑动层
        contentContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        //初始化 menu bar
        parallelBarLayout = LayoutInflater.from(context)
                .inflate(R.layout.swan_half_screen_frame_bar, null)
        parallelBarTitle = parallelBarLayout?.findViewById(R.id.swanapp_half_screen_bar_title)
        parallelBarClose = parallelBarLayout?.findViewById(R.id.swanapp_half_screen_bar_close)
        val barLP = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The bar goes first in the column, so the web view that addWebView appends later sits
        // below it.
        contentContainer.addView(parallelBarLayout, barLP)

        //容器
        parallelContainer = FrameLayout(context)
        val responseLP = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The container is not added to this layout yet; attachToParent adds it with its height
        // and top margin.
        parallelContainer.addView(contentContainer, responseLP)

        parallelBarClose?.setOnClickListener {
            closeType = "1"
            close()
        }
        setDragCallback(this)

        // The container, not this full-size layout, is the view that moves during drags.
        setDragView(parallelContainer)
    }

    /**
     * 判断webView是否滚动到顶部
     */
    private fun isWebViewTop(): Boolean {
        // A missing web view yields null, which is not false, so with no web view this reports
        // false.
        return parallelWebView?.webView?.currentWebView?.canScrollVertically(-1) == false
    }

    /**
     * 判断webView是否不是嵌套滚动
     */
    private fun notWebViewNestScroll(): Boolean {
        // With no web view the check passes.
        val currentWebView = parallelWebView?.webView?.currentWebView ?: return true
        val scrollExtent = currentWebView.computeVerticalScrollExtent()
        val scrollOffset = currentWebView.computeVerticalScrollOffset()
        val scrollRange = currentWebView.computeVerticalScrollRange()
        if (SwanAppLibConfig.DEBUG) {
            Log.d("HalfLayout", "scrollExtent = $scrollExtent, scrollOffset = $scrollOffset, scrollRange = $scrollRange")
        }

        return when {
            // When the content exactly fills the viewport there is nothing to scroll, and the
            // answer depends on the web view's touchMode being 6.
            scrollExtent == scrollRange -> {
                currentWebView.touchMode == 6
            }
            // Scrollable content passes only at offset 0.
            scrollOffset == 0 -> true
            else -> false
        }
    }

    /**
     * 键盘弹起/收起时调整 webView 高度
     */
    private fun notifyWebViewHeightChange(height: Int, delayMills: Long = 180L) {
        // While the keyboard is shown, the web view's height is read when the delayed task runs
        // and reduced by height, e.g. 900 - 300 = 600; a result of 0 or less leaves it unchanged.
        // When hidden, MATCH_PARENT is restored and height is ignored.
        if (isKeyboardShow) {
            postDelayed({
                val webViewHeight = parallelWebView?.webView?.height ?: 0
                val newHeight = webViewHeight - height
                if (newHeight > 0) {
                    setWebViewHeight(newHeight)
                }
            }, delayMills)
        } else {
            resetWebViewHeight()
        }
    }

    /**
     * 上拉到顶部
     */
    private fun onPullToCelling() {
        (parallelContainer.layoutParams as? FrameLayout.LayoutParams)?.topMargin = dragMinTop
        // offsetTopAndBottom moves the view without touching its layout params, so the margin set
        // just above keeps the container at the top after the next layout.
        callback?.onPullToCelling()
    }

    /**
     * 下拉到底部
     */
    private fun onPullToFloor() {
        // Fully down, the mask is hidden again until the next pull starts.
        maskView.visibility = View.INVISIBLE
        callback?.onPullToFloor(closeType)
    }

    /**
     * 恢复 webView 高度为 MATCH_PARENT
     **/
    private fun resetWebViewHeight() {
        // Replaces the params object rather than editing it, restoring the full share of the
        // column.
        parallelWebView?.webView?.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 设置 webView 高度
     */
    private fun setWebViewHeight(height: Int) {
        // Nothing changes unless the web view already has LinearLayout params, which addWebView
        // gives it.
        val lp: LinearLayout.LayoutParams? = parallelWebView?.webView?.layoutParams as? LinearLayout.LayoutParams
        if (lp == null) {
            return
        }

        lp.height = height
        parallelWebView?.webView?.layoutParams = lp
    }

    /**
     * 展示加载中动画
     */
    private fun showLoadingView() {
        // The overlay is built once and reused; later calls only restyle and restart it.
        if (mLoadingView == null && context != null) {
            mLoadingView = BdShimmerView(context)
            // 49.5 + 39 + 39 = 127.5dp wide and 41dp high, centred in a container that fills the
            // web view.
            val maxWidth = SwanAppUIUtils.dip2px(context, 49.5f + 39f + 39f)
            val maxHeight = SwanAppUIUtils.dip2px(context, 41f)
            val lp = FrameLayout.LayoutParams(maxWidth, maxHeight, Gravity.CENTER)
            mLoadingViewContainer = FrameLayout(context!!)
            val containerLP = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
            mLoadingViewContainer!!.addView(mLoadingView, lp)
            safeAddView(parallelWebView?.webView, mLoadingViewContainer, containerLP)
            mLoadingViewContainer?.bringToFront()
        }
        // The night-mode state is checked on every call, so a reused overlay follows the current
        // mode.
        if (SwanAppRuntime.getNightModeRuntime().nightModeSwitcherState) {
            mLoadingView?.setType(0)
            mLoadingViewContainer?.setBackgroundResource(R.color.swanapp_half_screen_bg_color_night)
        } else {
            mLoadingView?.setType(1)
            mLoadingViewContainer?.setBackgroundColor(Color.TRANSPARENT)
        }
        mLoadingViewContainer?.let { showIf(it, true) }
        mLoadingView?.startShimmerAnimation()
    }

    /**
     * 添加 webView
     */
    fun addWebView(parallelWebView: ParallelWebView) {
        // Ignored when there is no web view; otherwise it is detached from any current parent
        // first, since an Android view can have only one parent, and appended under the bar.
        val webView = parallelWebView.webView ?: return

        this.parallelWebView = parallelWebView
        BdViewUtils.removeFromParent(webView)
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        contentContainer.addView(webView, lp)
    }

    /**
     * 添加到一个父容器内
     */
    fun attachToParent(parent: ViewGroup, halfHeightPercent: Float) {
        // Ignored while this layout already has a parent.
        if (this.parent != null) return
        this.parentView = parent
        // Called before viewHeight and dragMaxTop are read below.
        setHalfScreenPercent(halfHeightPercent)

        val lp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight)
        // dragMaxTop is the parent's height here, so the container starts at the parent's bottom
        // edge; startAnimation slides it up from there.
        lp.topMargin = dragMaxTop
        BdViewUtils.removeFromParent(parallelContainer)
        addView(parallelContainer, lp)
        parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * WebView 是否可以回退
     */
    fun canGoBack(): Boolean {
        val webView = parallelWebView?.webView
        return webView?.canGoBack() == true
    }

    /**
     * 关闭弹出层，键盘显示时同时隐藏键盘
     */
    override fun close() {
        // The keyboard is hidden only if shown and only when the web view has a window token to
        // hide it from.
        super.close()
        if (isKeyboardShow) {
            parallelWebView?.webView?.windowToken?.let {
                val context = context ?: return@let
                SwanAppKeyboardUtils.forceHiddenSoftInput(context, it)
            }
        }
    }

    /**
     * 从父容器移除
     */
    fun detachFromParent() {
        BdViewUtils.removeFromParent(this)
    }

    override fun getDragMaxTop(): Int {
        // Bottom of travel: the container's top at the parent's bottom edge.
        return parentView?.height ?: super.getDragMaxTop()
    }

    override fun getDragMinTop(): Int {
        // Top of travel: e.g. a 2000px parent and a 1200px viewHeight give 800.
        return parentView?.height?.minus(viewHeight) ?: super.getDragMinTop()
    }

    override fun getMinTop(): Int {
        if (null != parentView) {
            // Highest the keyboard animation may push the container's top: parent height minus
            // maxViewHeight.
            return parentView!!.height - maxViewHeight
        }
        return super.getMinTop()
    }

    fun goBack() {
        val webView = parallelWebView?.webView
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }
    }

    /**
     * 隐藏异常页面
     */
    fun hideErrorPage() {
        // Does nothing if showErrorPage has never built the page.
        errorPageView?.let { showIf(it, false) }
    }

    /**
     * 隐藏加载中动画
     */
    fun hideLoadingView() {
        mLoadingView?.stopShimmerAnimation()
        mLoadingViewContainer?.let { showIf(it, false) }
    }


    /**
     * 加载页面
     */
    fun loadUrl(url: String?) {
        // Null or blank URLs are ignored; the URL is remembered so the error page's retry can
        // reload it.
        url?.let {
            if (it.isBlank()) {
                return
            }
            mUrl = it
            // The old error code is cleared before each load.
            parallelWebView?.clearErrorCode()
            parallelWebView?.loadUrl(it)
            showLoadingView()
        }
    }

    /**
     * Progress 0 is fully down and 1 fully up; the mask's alpha follows it directly.
     */
    override fun onPull(progress: Float) {
        maskView.alpha = progress
        val marginLayoutParam = parallelContainer.layoutParams as? FrameLayout.LayoutParams
        // Mirrors the current top into the margin so a relayout keeps the dragged position.
        marginLayoutParam?.topMargin = parallelContainer.top

        if (progress == 0f) {
            onPullToFloor()
        } else if (progress == 1f) {
            onPullToCelling()
        }

        //仅仅震动一次
        if (!hasVibrate && progress <= 0.75) {
            SwanAppVibrateManager.getInstance().vibrateShort()
            hasVibrate = true
        }
    }

    /**
     * Re-arms the one-time vibration for the next gesture.
     */
    override fun onPullEnd() {
        hasVibrate = false
    }

    override fun onPullStart() {
        maskView.visibility = View.VISIBLE
    }

    /**
     * 释放弹出层资源
     */
    fun release() {
        // Detaches the panel, then the web view, before destroying it; parentView is cleared so
        // the drag bounds fall back to the superclass.
        detachFromParent()
        BdViewUtils.removeFromParent(parallelWebView?.webView)
        parallelWebView?.destroy()
        parallelWebView = null
        parentView = null
    }

    /**
     * 给 webView 发消息
     */
    fun sendMessageToWebView(jsString: String) {
        if (SwanAppLibConfig.DEBUG) {
            Log.d("HalfLayout", "sendMessageToWebView:$jsString")
        }
        // Runs the script with no result callback.
        parallelWebView?.webView?.evaluateJavascript(jsString, null)
    }

    /**
     * 设置 title
     */
    fun setTitle(title: String?) {
        // Null or blank titles keep the current one.
        title?.let {
            if (it.isBlank()) {
                return
            }
            parallelBarTitle?.text = it
        }
    }

    /**
     * 展示加载异常动画

     * @param isNetworkError 是否是网络异常
     */
    fun showErrorPage(isNetworkError: Boolean, wifiStrength: Float) {
        // The error page is built once with the error type and wifi flag of the first call; later
        // calls only show it again and ignore their arguments.
        if (errorPageView == null && context != null) {
            val context = context
            val errorPageView = ParallelErrorPageView(context)
            // Type 2 for network errors, else 1; the wifi icon shows when strength is at least
            // 0.5.
            errorPageView.setErrorType(if (isNetworkError) 2 else 1
                    , wifiStrength >= wifiIconShowThreshold) {
                //webView 回退一步后重新加载
                parallelWebView?.webView?.goBack()
                hideErrorPage()
                loadUrl(mUrl)
            }

            val errorLP = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)

            this.errorPageView = errorPageView
            val bgColor = if (SwanAppRuntime.getNightModeRuntime().nightModeSwitcherState) R.color.swanapp_half_screen_bg_color_night else R.color.swanapp_half_screen_bg_color
            // The background colour is fixed when the page is built and does not follow later
            // night-mode changes.
            this.errorPageView?.setBackgroundColor(context.resources.getColor(bgColor))
            safeAddView(parallelWebView?.webView, this.errorPageView, errorLP)
            this.errorPageView?.bringToFront()
        }
        errorPageView?.let { showIf(it, true) }

    }

    /**
     * 开启切换动画
     */
    fun startAnimation() {
        // Animates the container's top from dragMaxTop to dragMinTop over 240ms.
        val translateAnim = ValueAnimator.ofInt(dragMaxTop, dragMinTop)
        translateAnim.duration = 240L
        translateAnim.interpolator = AccelerateDecelerateInterpolator()
        translateAnim.addUpdateListener { animator ->
            (animator.animatedValue as? Int)?.let { animatedTop ->
                ViewCompat.offsetTopAndBottom(parallelContainer, animatedTop - parallelContainer.top)
                // Once attached, dragMaxTop - dragMinTop equals viewHeight, so alpha rises from 0
                // to 1; e.g. viewHeight 1200 with the top 600 above dragMinTop gives 1 - 0.5 =
                // 0.5.
                maskView.alpha = 1 - (animatedTop - dragMinTop).toFloat() / viewHeight
            }
        }
        translateAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                maskView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a finished run pins the margin and notifies the callback; a cancelled run
                // does neither.
                onPullToCelling()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        translateAnim.start()
    }

    /**
     * 开始键盘动画
     */
    fun startKeyboardAnimation(keyboardHeight: Int) {
        // A positive height raises the panel; 0 or less means the keyboard is hiding.
        var remainingDistance = 0
        val startTop = parallelContainer.top
        var endTop = startTop - keyboardHeight
        val targetTop: Int
        if (keyboardHeight > 0) {
            this.keyboardHeight = keyboardHeight

            // Example: startTop 800, height 600 and minTop 300 give endTop 200, clamped to 300,
            // with 100 left over; the panel moves up 500 and the web view shrinks by 100.
            if (endTop < minTop) {
                remainingDistance = this.minTop - endTop
                endTop = minTop
            }
            isKeyboardShow = true
            targetTop = endTop
        } else {
            //键盘隐藏
            remainingDistance = if (startTop < dragMinTop) this.keyboardHeight - (dragMinTop - startTop) else this.keyboardHeight
            // targetTop is only logged; hiding always ends at dragMinTop. Since isKeyboardShow is
            // now false, notifyWebViewHeightChange ignores remainingDistance and restores
            // MATCH_PARENT.
            targetTop = endTop
            endTop = dragMinTop
            isKeyboardShow = false
        }

        if (startTop != endTop) {
            val keyboardAnim = ValueAnimator.ofInt(startTop, endTop)
            // 180ms for showing, 100ms for hiding.
            keyboardAnim.duration = if (isKeyboardShow) 180L else 100L
            keyboardAnim.interpolator = AccelerateDecelerateInterpolator()
            keyboardAnim.addUpdateListener { animator ->
                (animator.animatedValue as? Int)?.let { animatedTop ->
                    ViewCompat.offsetTopAndBottom(parallelContainer, animatedTop - parallelContainer.top)
                }
            }
            keyboardAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // When hiding, the web view gets its full height back at the start so it is
                    // full-size while the panel moves down; when showing, it shrinks only once the
                    // move ends.
                    if (!isKeyboardShow) {
                        notifyWebViewHeightChange(remainingDistance, 0)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isKeyboardShow) {
                        notifyWebViewHeightChange(remainingDistance, 0)
                    }
                    val marginLayoutParam = parallelContainer.layoutParams as? FrameLayout.LayoutParams
                    // Persists the final top in the margin so a relayout keeps it.
                    marginLayoutParam?.topMargin = endTop
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            keyboardAnim.start()
        } else {//位置相同，不需要动画
            // No movement needed, so only the web view height changes, after the default 180ms
            // delay.
            notifyWebViewHeightChange(remainingDistance)
        }
        if (SwanAppLibConfig.DEBUG) {
            Log.d("HalfLayout", "keyboardHeight = $keyboardHeight, remainingDistance = $remainingDistance," +
                    " startTop = $startTop, endTop = $endTop, targetTop = $targetTop, minTop = $minTop, " +
                    " dragMaxTop = $dragMaxTop, dragMinTop = $dragMinTop ")
        }
    }

    /**
     * 更新字体大小
     */
    fun updateFontSize() {
        val fontScale = FontSizeSettingHelper.getFontSizeRadio()
        parallelBarTitle?.setScaledSizeRes(R.dimen.swanapp_half_screen_bar_title_size, fontScale)
        parallelBarClose?.setScaledSizeRes(
                R.dimen.swanapp_half_screen_bar_close_size, R.dimen.swanapp_half_screen_bar_close_size, fontScale
        )
        val webSetting = parallelWebView?.webView?.settings
        // textZoom is a percentage, e.g. a 1.2 ratio gives 120; no change until a web view has
        // been added.
        webSetting?.textZoom = (fontScale * 100).toInt()
    }

    /**
     * 更新夜间模式
     */
    fun updateNightMode() {
        // Called from init before any web view exists, so a later call is needed for the web view
        // to follow the mode.
        val isNightModelOpen = SwanAppRuntime.getNightModeRuntime().nightModeSwitcherState
        parallelWebView?.updateWebViewNightMode(isNightModelOpen)
        if (isNightModelOpen) {
            parallelBarLayout?.background = AppCompatResources.getDrawable(context, R.drawable.swan_half_screen_bar_bg_night)
            parallelBarClose?.setImageResource(R.drawable.swan_half_screen_bar_close_icon_night)
            parallelBarTitle?.setTextColor(ContextCompat.getColor(context, R.color.swanapp_half_screen_bar_title_night))
            maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.swanapp_half_screen_mask_night))
        } else {
            parallelBarLayout?.background = AppCompatResources.getDrawable(context, R.drawable.swan_half_screen_bar_bg)
            parallelBarClose?.setImageResource(R.drawable.swan_half_screen_bar_close_icon)
            parallelBarTitle?.setTextColor(ContextCompat.getColor(context, R.color.swanapp_half_screen_bar_title))
            maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.swanapp_half_screen_mask))
        }
    }
}
