/*
 * Floating debug panel that lists UbcEvent models posted on the default EventBus, shown as an
 * overlay through the Activity's WindowManager. show() must run first, because it builds the
 * adapter and the window params that the event receiver and the drag and toggle handlers read. The
 * panel can be dragged up and down, collapsed to one button and closed. The companion handlers
 * share lastY, viewY and isMove between the touch and click callbacks.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseLinearView
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.debug.view.Debug
import com.baidu.xin.aiqicha.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UbcEventView : BaseLinearView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Backing list handed to the adapter in show(); the clear and close handlers empty it.
     */
    var defaultList: MutableList<UbcEventModel> = ArrayList()
    var adapter: UbcAdapter? = null
    /**
     * Set to false once show() adds the overlay, and back to true by the close handler.
     */
    var isDefault = true
    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context) {
        // Only onDestroy() undoes this registration, so the owner has to call it.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.clearTv).setOnClickListener { onClearClick(this, it) };
        findViewById<TextView>(R.id.hidelTv).setOnClickListener { onHideToggleClick(this, it) };
        findViewById<ImageView>(R.id.closeIv).setOnClickListener { onCloseClick(this, it) };
        findViewById<TextView>(R.id.showOrHideTv).visibility = View.GONE;
        // The move handle and the collapse button share the same drag logic, but only the handle
        // consumes its touches.
        findViewById<TextView>(R.id.moveTv).setOnTouchListener { v, event -> onMoveTouch(this, v, event) };
        findViewById<TextView>(R.id.hidelTv).setOnTouchListener { v, event -> onHideTouch(this, v, event) };
    }

    override fun getLayoutId(context: Context): Int {
        return R.layout.view_sensor_event
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiver(event: UbcEvent) {
        // Events that arrive before show() are dropped, because adapter is still null then.
        if (event.model != null) {
            adapter?.data?.add(event.model)
            adapter?.notifyDataSetChanged()
            // Position becomes the list size after the add, so 5 entries give 5 and the list is
            // aimed at its end. Without an adapter it stays 0.
            var position = 0
            if (adapter?.data?.size != null) {
                position = adapter!!.data!!.size
            }
            findViewById<ListView>(R.id.listView).setSelection(position)
        }
    }

    fun show() {
        adapter = UbcAdapter(context, defaultList)
        findViewById<ListView>(R.id.listView).adapter = adapter
        // The view's context has to be an Activity; any other context throws ClassCastException
        // here.
        window = (context as Activity).windowManager
        params = WindowManager.LayoutParams()
        params!!.width = WindowManager.LayoutParams.MATCH_PARENT
        params!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O on, and TYPE_SYSTEM_ALERT
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params!!.gravity = Gravity.TOP
        params!!.format = PixelFormat.RGBA_8888
        // Not focusable leaves key input with the app underneath, and not touch modal lets touches
        // outside the panel reach the windows behind it.
        params!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        window?.addView(this, params)
        isDefault = false
    }

    /**
     * Raw touch Y and window y as captured on ACTION_DOWN, and whether the current gesture has
     * moved more than 10 px.
     */
    var lastY = 0F
    var viewY = 0
    var isMove = false
    var params: WindowManager.LayoutParams? = null
    var window: WindowManager? = null

    companion object {
        @JvmStatic
        fun onClearClick(view: UbcEventView, v: View) {
            view.defaultList.clear()
            view.adapter?.clearAndSetData(view.defaultList)
        }

        @JvmStatic
        fun onHideToggleClick(view: UbcEventView, v: View) {
            // 拖动结束时不切换显示状态
            if (view.isMove) return
            // Selected means collapsed: only the toggle stays, on a transparent background, with
            // wrap-content width, left-top gravity and 160 dp down. Unselected restores the
            // full-width panel at the top.
            view.findViewById<TextView>(R.id.hidelTv).isSelected =
                !view.findViewById<TextView>(R.id.hidelTv).isSelected
            if (view.findViewById<TextView>(R.id.hidelTv).isSelected) {
                view.findViewById<ImageView>(R.id.closeIv).visibility = View.GONE;
                view.findViewById<TextView>(R.id.clearTv).visibility = View.GONE;
                view.findViewById<ListView>(R.id.listView).visibility = View.GONE;
                view.findViewById<TextView>(R.id.moveTv).visibility = View.GONE;
                view.findViewById<TextView>(R.id.hidelTv).text = ("显示埋点");
                view.rootView.setBackgroundColor(Color.parseColor("#00000000"))
                view.params!!.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.params!!.gravity = Gravity.LEFT or Gravity.TOP;
                view.params!!.y = ScreenUtil.dip2px(160f);
                view.window?.updateViewLayout(view, view.params)
            } else {
                view.findViewById<ImageView>(R.id.closeIv).visibility = View.VISIBLE;
                view.findViewById<TextView>(R.id.clearTv).visibility = View.VISIBLE;
                view.findViewById<ListView>(R.id.listView).visibility = View.VISIBLE;
                view.findViewById<TextView>(R.id.moveTv).visibility = View.VISIBLE;
                view.findViewById<TextView>(R.id.hidelTv).text = ("隐藏埋点");
                view.rootView.setBackgroundColor(Color.parseColor("#aa000000"))
                view.params!!.gravity = Gravity.TOP;
                view.params!!.y = ScreenUtil.dip2px(0f);
                view.params!!.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.window?.updateViewLayout(view, view.params)
            }
        }

        @JvmStatic
        fun onCloseClick(view: UbcEventView, v: View) {
            view.defaultList.clear()
            // This removes the overlay but keeps the EventBus registration, and it also turns off
            // Debug.showUbcEvent.
            view.window?.removeView(view)
            view.isDefault = true
            Debug.showUbcEvent = false
        }

        @JvmStatic
        fun onMoveTouch(view: UbcEventView, v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Window y follows the finger from where it was on ACTION_DOWN. For example,
                    // down at rawY 500 with y 100, then rawY 540, gives y 140 and marks a drag.
                    val moveY = event.rawY - view.lastY
                    view.params!!.y = (view.viewY + moveY).toInt()
                    view.window?.updateViewLayout(view, view.params)
                    if (Math.abs(moveY) > 10) {
                        view.isMove = true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    view.lastY = event.rawY
                    view.viewY = view.params!!.y
                    view.isMove = false
                }
            }
            // Returning true consumes the whole gesture on the move handle.
            return true
        }

        @JvmStatic
        fun onHideTouch(view: UbcEventView, v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val moveY = event.rawY - view.lastY
                    view.params!!.y = (view.viewY + moveY).toInt()
                    view.window?.updateViewLayout(view, view.params)
                    if (Math.abs(moveY) > 10) {
                        view.isMove = true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    view.lastY = event.rawY
                    view.viewY = view.params!!.y
                    view.isMove = false
                }
            }
            // Returning false still lets the button run its click, and there isMove keeps a drag
            // from toggling the panel.
            return false
        }
    }
}
