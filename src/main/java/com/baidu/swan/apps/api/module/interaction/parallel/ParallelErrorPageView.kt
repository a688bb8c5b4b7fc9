/*
 * Shows a half-screen error page with an image, a message and a reload button, filled in by error
 * type. The constructors inflate the layout and look up the three child views, and callers then
 * call setErrorType to fill them. setErrorType picks day or night drawables and text colour from
 * the night-mode state. It links the reload button to the listener only for network errors, then
 * scales text and image sizes by the current font-size ratio.
 */
package com.baidu.swan.apps.api.module.interaction.parallel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.baidu.swan.apps.R
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper
import com.baidu.swan.utils.fontsize.setScaledSizeRes

class ParallelErrorPageView: FrameLayout{
    /**
     * These are set once in initView; if an id is missing, the field stays null and later calls on
     * it are skipped.
     */
    private var errImageView: ImageView? = null
    private var errTextView: TextView? = null
    private var errReloadView: TextView? = null
    constructor(context: Context): super(context){
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initView()
    }
    private fun initView(){
        // attachToRoot is true, so the layout's views go into this frame and the lookups search
        // this frame.
        LayoutInflater.from(context).inflate(R.layout.swan_half_screen_error_layout, this, true).let {
            errImageView = it.findViewById(R.id.swanapp_half_screen_error_img)
            errTextView = it.findViewById(R.id.swanapp_half_screen_error_text)
            errReloadView = it.findViewById(R.id.swanapp_half_screen_reload)
        }
    }
    /**
     * Only setErrorType calls this, so sizes follow the font-size ratio at the time of the last
     * setErrorType call.
     */
    private fun updateFontSize(){
        val fontSizeRadio = FontSizeSettingHelper.getFontSizeRadio()
        errTextView?.setScaledSizeRes(R.dimen.swanapp_half_screen_error_text_size, fontSizeRadio)
        errReloadView?.setScaledSizeRes(R.dimen.swanapp_half_screen_reload_text_size, fontSizeRadio)
        errImageView?.setScaledSizeRes(R.dimen.swanapp_half_screen_error_img_width, R.dimen.swanapp_half_screen_error_img_height, fontSizeRadio)
        // The reload button gets both a scaled text size above and a scaled width and height here.
        errReloadView?.setScaledSizeRes(R.dimen.swanapp_half_screen_reload_width, R.dimen.swanapp_half_screen_reload_height, fontSizeRadio)
    }
    /**
     * isShowImg applies only to type 2, because type 1 always shows the image. For any type other
     * than 1 or 2, the image and message stay as they were, but colour and font size are still
     * applied.
     */
    fun setErrorType(type: Int, isShowImg: Boolean = true, listener: (() -> Unit)? = null){
        val isNightModeEnable = SwanAppRuntime.getNightModeRuntime().nightModeSwitcherState
        when (type){
            // General error: no reload button
            1 -> {
                val resId = if (isNightModeEnable) R.drawable.swan_half_screen_error_night else R.drawable.swan_half_screen_error
                errImageView?.setImageResource(resId)
                errTextView?.setText(R.string.swanapp_half_screen_error)
                errReloadView?.showIf(false)
                errImageView?.showIf(true)
            }
            // Network error: reload button triggers the listener
            2 -> {
                val resId: Int = if (isNightModeEnable) R.drawable.swan_half_screen_net_error_night else R.drawable.swan_half_screen_net_error
                errImageView?.setImageResource(resId)
                errTextView?.setText(R.string.swanapp_half_screen_net_error)
                errReloadView?.showIf(true)
                // Each type-2 call replaces the click handler; with a null listener, the button is
                // shown but a tap does nothing.
                errReloadView?.setOnClickListener { listener?.invoke() }
                errImageView?.showIf(isShowImg)
            }
        }
        // The text colour is set after the when block, so it applies to every type.
        val textColorResId = if (isNightModeEnable) R.color.swanapp_half_screen_error_text_color_night else R.color.swanapp_half_screen_error_text_color
        errTextView?.setTextColor(context.resources.getColor(textColorResId))
        updateFontSize()
    }
}
