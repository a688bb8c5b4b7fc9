/*
 * A floating overlay added to the activity's WindowManager that lists tracking events as they
 * arrive over EventBus. show() has to run before any interaction, because it creates the adapter,
 * the window reference and the layout params that the handlers dereference with !!. The move
 * handle and the hide label both drag the overlay vertically by rewriting params.y. The hide label
 * also collapses the overlay to a small transparent label at the left and expands it again. The
 * close icon removes the view from the window and marks SensorState.isShowing false, while
 * onDestroy undoes the EventBus registration made in init.
 */
package com.baidu.newbridge.utils.tracking.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseLinearView
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.PresetRuleAdapter
import com.baidu.newbridge.SensorState
import com.baidu.xin.aiqicha.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 埋点事件
 */
class SensorEventView : BaseLinearView {
    var adapter: PresetRuleAdapter? = null
    var window: WindowManager? = null
    var params: WindowManager.LayoutParams? = null
    /**
     * Pointer rawY captured on ACTION_DOWN; each move offsets the window from it.
     */
    var lastY = 0f
    /**
     * Window y captured on ACTION_DOWN. Example: a press at rawY 500 with y 100, then a move to
     * rawY 560, sets params.y to 160.
     */
    var viewY = 0
    /**
     * Set once a drag passes 10 pixels, so that the click ending a drag on hidelTv does not also
     * toggle the collapse.
     */
    var isMove = false
    var defaultList: MutableList<SensorEventModel> = mutableListOf()
    /**
     * Becomes false after show and is reset to true by the close icon.
     */
    var isDefault = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(context: Context): Int {
        return R.layout.sensor_event_layout
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context) {
        // Registered as soon as the view initialises; the owner must call onDestroy to unregister.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.clearTv).setOnClickListener {
            defaultList.clear()
            adapter?.setData(defaultList)
        }
        findViewById<TextView>(R.id.hidelTv).setOnClickListener {
            // Ignores the click that finishes a drag of this same label.
            if (isMove) {
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.hidelTv).setSelected(!findViewById<TextView>(R.id.hidelTv).isSelected())
            if (findViewById<TextView>(R.id.hidelTv).isSelected()) {
                findViewById<ImageView>(R.id.closeIv).setVisibility(GONE)
                findViewById<TextView>(R.id.showOrHideTv).setVisibility(GONE)
                findViewById<TextView>(R.id.clearTv).setVisibility(GONE)
                findViewById<ListView>(R.id.listView).setVisibility(GONE)
                findViewById<TextView>(R.id.moveTv).setVisibility(GONE)
                findViewById<TextView>(R.id.hidelTv).text = "显示埋点"
                // The collapsed state has a transparent background and wrap width, pinned to the
                // top-left 160dp down.
                rootView.setBackgroundColor(Color.parseColor("#00000000"))
                params!!.width = WindowManager.LayoutParams.WRAP_CONTENT
                params!!.gravity = Gravity.LEFT or Gravity.TOP
                params!!.y = ScreenUtil.dip2px(160f)
                window?.updateViewLayout(this@SensorEventView, params)
            } else {
                findViewById<ImageView>(R.id.closeIv).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.showOrHideTv).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.clearTv).setVisibility(VISIBLE)
                findViewById<ListView>(R.id.listView).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.moveTv).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.hidelTv).text = "隐藏埋点"
                // The expanded state restores the translucent background and full width at the top
                // of the screen.
                rootView.setBackgroundColor(Color.parseColor("#aa000000"))
                params!!.gravity = Gravity.TOP
                params!!.y = ScreenUtil.dip2px(0f)
                params!!.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.updateViewLayout(this@SensorEventView, params)
            }
        }
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            defaultList.clear()
            // Removes the overlay from the window, resets isDefault and clears the global showing
            // flag.
            window?.removeView(this)
            isDefault = true
            SensorState.isShowing = false
        }
        findViewById<TextView>(R.id.showOrHideTv).setOnClickListener {
            // The selected state means preset events are hidden, and the label offers the opposite
            // action.
            findViewById<TextView>(R.id.showOrHideTv).setSelected(!findViewById<TextView>(R.id.showOrHideTv).isSelected())
            if (findViewById<TextView>(R.id.showOrHideTv).isSelected()) {
                findViewById<TextView>(R.id.showOrHideTv).setText("显示神策预置")
                adapter?.setShowPreset(false)
            } else {
                findViewById<TextView>(R.id.showOrHideTv).setText("隐藏神策预置")
                adapter?.setShowPreset(true)
            }
            adapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.moveTv).setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    viewY = params!!.y
                    isMove = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = event.rawY - lastY
                    params!!.y = (viewY + y).toInt()
                    window?.updateViewLayout(this, params)
                    if (Math.abs(y) > 10) {
                        isMove = true
                    }
                }
            }
            // Returning true consumes every touch, so moveTv works only as a drag handle.
            true
        })
        findViewById<TextView>(R.id.hidelTv).setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    viewY = params!!.y
                    isMove = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = event.rawY - lastY
                    params!!.y = (viewY + y).toInt()
                    window?.updateViewLayout(this, params)
                    if (Math.abs(y) > 10) {
                        isMove = true
                    }
                }
            }
            // Returning false lets the click listener still receive the tap, and isMove then
            // suppresses it after a drag.
            return@OnTouchListener false
        })
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiver(event: SensorEvent) {
        // Events with no model are ignored.
        event.getModel()?.let {
            adapter?.getData()?.add(it)
            adapter?.notifyDataSetChanged()
            // Selects the position equal to the item count so that the list scrolls to the newest
            // entry.
            findViewById<ListView>(R.id.listView).setSelection(adapter?.getData()?.size ?: 0)
        }
    }

    fun show() {
        adapter = PresetRuleAdapter(context, defaultList)
        findViewById<ListView>(R.id.listView).setAdapter(adapter)
        // The view's context must be an Activity to get its WindowManager.
        window = (context as Activity).windowManager
        params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_SYSTEM_ALERT,
            // and both need the overlay permission.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            gravity = Gravity.TOP
            format = PixelFormat.RGBA_8888
            // NOT_FOCUSABLE leaves keyboard focus with the app, and NOT_TOUCH_MODAL lets touches
            // outside the overlay reach the windows behind it.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }
        window?.addView(this, params)
        isDefault = false
    }

}
