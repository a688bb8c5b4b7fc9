/*
 * Shows system notices in a list and handles taps on each row. createViewHolder wraps every
 * inflated item_system_notice row in a ViewHolder. adapterView resets that holder and fills it
 * from the SystemNoticeItemModel at its position, and it wires the row tap to openDetail and the
 * receive toggle to a network request. The list models are the shared state: markRead and the
 * toggle callback change status and isAccept on the model itself, then call notifyDataSetChanged
 * so adapterView redraws from the new values.
 */
package com.baidu.newbridge.main.mine.message.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.customui.swipemenu.SwipeMenuLayout
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.StringUtil
import com.baidu.crm.utils.date.DateUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.main.mine.message.model.BusinessSubscribeWordModel
import com.baidu.newbridge.main.mine.message.model.ReadEvent
import com.baidu.newbridge.main.mine.message.model.SystemNoticeItemModel
import com.baidu.newbridge.main.mine.message.request.MessageNoticeRequest
import com.baidu.newbridge.order.pay.dialog.BusinessPayDialog
import com.baidu.newbridge.order.pay.dialog.IOnPayListener
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.xin.aiqicha.R
import org.greenrobot.eventbus.EventBus

/**
 * Takes the list as given. Every row uses a single layout and view type, so one ViewHolder class
 * serves all positions.
 */
class SystemNoticeAdapter(context: Context, list: List<SystemNoticeItemModel>) : BridgeBaseAdapter<SystemNoticeItemModel>(context, list) {

    /**
     * 标记消息已读
     */
    private fun markRead(model: SystemNoticeItemModel) {
        // Only status 1 sends the request. The red point in adapterView is keyed to the same
        // value. The request passes a null callback, so its result never reaches this adapter.
        if (model.status == 1) {
            MessageNoticeRequest(mContext).markRead(model.mk, model.msgtype, null)
            // For msgtype 4 the request is still sent, but status stays 1. The row keeps its
            // point, and no ReadEvent is posted until the list is reloaded.
            if (model.msgtype != 4) {
                model.status = 2
                notifyDataSetChanged()
                EventBus.getDefault().post(ReadEvent())
            }
        }
    }

    /**
     * Does nothing for a row whose enable is false or null. Otherwise it opens or routes the
     * notice and then marks it read.
     */
    private fun openDetail(model: SystemNoticeItemModel) {
        if (model.enable == true) {
            if (model.msgtype == 5) {
                showBusinessPayDialog()
            } else {
                if (!TextUtils.isEmpty(model.msgUrl)) {
                    val router = ServiceOpenAppRouter()
                    var path: String? = model.msgUrl
                    // msgUrl was checked to be non-empty just above, so the !! cannot throw here.
                    // Only URLs beginning with this exact prefix go through the subscription
                    // lookup. Every other URL is routed directly.
                    if (path!!.startsWith("aiqicha://open.app/swan/WZaDzTwRzgjlmyGGX6eQF81wW0Mw0A17/pages/business/main/index?")) {
                        val uri = Uri.parse(path)
                        val queryParameter = uri.getQueryParameter("word")
                        if (!TextUtils.isEmpty(queryParameter)) {
                            // Captured before the request because markRead, called below, runs
                            // synchronously and can set status to 2 before this callback fires.
                            // Without the snapshot the filterTime branch would never see an unread
                            // row.
                            val wasUnread = model.status == 1
                            (mContext as BaseFragActivity).showDialog(null)
                            // Runs asynchronously while the loading dialog shows. Each callback
                            // dismisses the dialog before routing.
                            MessageNoticeRequest(mContext).requestBusinessSubscribe(object : NetworkRequestCallBack<List<BusinessSubscribeWordModel>>() {
                                override fun onFail(code: Int, msg: String?) {
                                    (mContext as BaseFragActivity).dismissDialog()
                                    // On failure the row still opens, but with an empty word
                                    // parameter. For example, word=abc in the URL becomes word=.
                                    path = model.msgUrl?.replace("word=$queryParameter", "word=")
                                    router.start(mContext, path, true)
                                }

                                override fun onSuccess(list: List<BusinessSubscribeWordModel>?) {
                                    (mContext as BaseFragActivity).dismissDialog()
                                    // An empty or null list skips routing entirely, so the tap
                                    // opens nothing.
                                    if (!ListUtil.isEmpty(list)) {
                                        var hasDefaultWord: Boolean = false
                                        // Index 0 is deliberately skipped. With subscribed names
                                        // [A, B], word=B sets the flag, but word=A does not and
                                        // leads to the cleared word below.
                                        list?.forEachIndexed { index, wordModel ->
                                            if (index != 0 && wordModel.name == queryParameter) {
                                                hasDefaultWord = true
                                            }
                                        }
                                        if (hasDefaultWord) {
                                            // Unread messages younger than three days open with the time filter
                                            val time = DateUtil.parserTimeStr(model.addtime, "yyyy-MM-dd HH:mm")
                                            // The window is 1000·60·60·24·3 = 259,200,000 ms. If
                                            // parserTimeStr fails on addtime, the result depends
                                            // on what that call returns.
                                            if (System.currentTimeMillis() - time < 1000L * 60 * 60 * 24 * 3 && wasUnread) {
                                                path += "&filterTime=1"
                                            }
                                        } else {
                                            // Strips the word so the page opens without a filter
                                            // the user no longer subscribes to.
                                            path = model.msgUrl?.replace("word=$queryParameter", "word=")
                                        }
                                        router.start(mContext, path, true)
                                    }
                                }
                            })
                        } else {
                            router.start(mContext, path, true)
                        }
                    } else {
                        router.start(mContext, path, true)
                    }
                }
            }

            // These run right after the request is started, not after it finishes. The open, the
            // read mark and the trace therefore happen on the same tap.
            markRead(model)
            trace(model)
        }
    }

    /**
     * Shown for msgtype 5 rows instead of routing to a URL. Both listener callbacks are empty, so
     * the list is not refreshed after paying or cancelling.
     */
    private fun showBusinessPayDialog() {
        val businessPayDialog = BusinessPayDialog(mContext)
        // The entry value 1902 is converted with StringUtil.parserString and handed to the dialog
        // as is.
        businessPayDialog.setEnter(StringUtil.parserString(1902))
        businessPayDialog.setOnPayListener(object : IOnPayListener() {
            override fun onPaySuccess(expireTime: Long) {
            }

            override fun payDialogCancel() {
            }
        })
        businessPayDialog.show()
    }

    /**
     * Copies mk, status and msgtype into an insertion-ordered map. status is stored as a string,
     * so a null becomes "null".
     */
    private fun trace(model: SystemNoticeItemModel) {
        val map = linkedMapOf<String, Any?>()
        map["mk"] = model.mk
        map["status"] = "${model.status}"
        map["msgType"] = model.msgtype
    }

    /**
     * Looks up each child view once per inflated row, so recycled rows skip repeated findViewById
     * calls.
     */
    inner class ViewHolder(view: View) {
        val timeTv: TextView = view.findViewById(R.id.timeTv)
        val titleTv: TextView = view.findViewById(R.id.titleTv)
        val point: View = view.findViewById(R.id.point)
        val contentTv: TextView = view.findViewById(R.id.contentTv)
        val receiveTv: TextView = view.findViewById(R.id.receive_tv)
        val rootLayout: ConstraintLayout = view.findViewById(R.id.rootLayout)
        val swipeLayout: SwipeMenuLayout = view.findViewById(R.id.swipe_layout)
        val labelIv: ImageView = view.findViewById(R.id.label_iv)
        val getTv: TextView = view.findViewById(R.id.get_tv)
    }

    /**
     * Any exception thrown while binding is printed and swallowed. The row can then stay
     * half-filled instead of crashing the list.
     */
    override fun adapterView(holder: Any, position: Int, view: View, parent: ViewGroup?, viewType: Int) {
        try {
            val mHolder: ViewHolder? = holder as? ViewHolder
            if (null != mHolder) {
                // Every visibility, swipe and line setting is reset first. Rows are recycled, so
                // state left over from a previous model would otherwise show on this one.
                mHolder.point.visibility = View.INVISIBLE
                mHolder.contentTv.visibility = View.GONE
                mHolder.labelIv.visibility = View.GONE
                mHolder.getTv.visibility = View.GONE
                mHolder.swipeLayout.setSwipeEnable(false)
                mHolder.contentTv.maxLines = 2
                val model: SystemNoticeItemModel? = getItem(position) as? SystemNoticeItemModel
                if (null != model) {
                    mHolder?.timeTv?.text = model.addtime
                    mHolder?.titleTv?.text = model.title
                    // The action label appears only for msgtype 4. It shows one label for enable
                    // true with reciveStatus 1, and the other for enable false with reciveStatus
                    // 2. Any other mix hides it.
                    if (model.msgtype == 4) {
                        if (model.enable == true && model.reciveStatus == 1) {
                            mHolder?.getTv?.text = "立即领取"
                            mHolder?.getTv?.setTextColor(Color.parseColor("#1F1F1F"))
                            mHolder?.getTv?.visibility = View.VISIBLE
                        } else if (model.enable == false && model.reciveStatus == 2) {
                            mHolder?.getTv?.text = "已领取"
                            mHolder?.getTv?.setTextColor(Color.parseColor("#858585"))
                            mHolder?.getTv?.visibility = View.VISIBLE
                        } else {
                            mHolder?.getTv?.visibility = View.GONE
                        }
                    } else {
                        mHolder?.getTv?.visibility = View.GONE
                    }
                    // Swiping is allowed only for enabled msgtype 3 rows. Every other row keeps
                    // the swipe disabled that was set above.
                    mHolder.swipeLayout.setSwipeEnable(model.msgtype == 3 && model.enable == true)
                    // The content line is hidden only when both content and area are empty. With
                    // area "X" and content "Y" the text reads "[X] Y".
                    if (TextUtils.isEmpty(model.content) && TextUtils.isEmpty(model.area)) {
                        mHolder.contentTv.visibility = View.GONE
                    } else {
                        mHolder.contentTv.visibility = View.VISIBLE
                        val builder = SpannableStringBuilder()
                        if (!TextUtils.isEmpty(model.area)) {
                            builder.append("[")
                            builder.append(model.area)
                            builder.append("] ")
                        }
                        builder.append(model.content)
                        // msgtype 5 lifts the two-line limit so the appended span and the arrow
                        // image are never cut off. Every other type is set back to two lines,
                        // because this view may have been a msgtype 5 row before.
                        if (model.msgtype == 5) {
                            mHolder.contentTv.maxLines = Integer.MAX_VALUE
                            builder.append(SpanStringUtils.getString(" 开通享优惠", "#1C5BFF"))
                            builder.append(
                                SpanStringUtils.getImg(
                                    mContext,
                                    R.drawable.icon_arrow_host_dialog,
                                    ScreenUtil.dip2px(10f)
                                )
                            )
                        } else {
                            mHolder.contentTv.maxLines = 2
                        }
                        mHolder.contentTv.text = builder
                    }
                    // The receive label names the action the tap will take. labelIv is shown only
                    // while the notice is not being accepted.
                    if (model.isAccept == true) {
                        mHolder?.receiveTv?.text = "不再接收"
                        mHolder?.labelIv?.visibility = View.GONE
                    } else {
                        mHolder?.receiveTv?.text = "继续接收"
                        mHolder?.labelIv?.visibility = View.VISIBLE
                    }
                    // The point needs both unread status 1 and enable true, so disabled unread
                    // rows show no point.
                    if (model.status == 1 && model.enable == true) {
                        mHolder?.point?.visibility = View.VISIBLE
                    } else {
                        mHolder?.point?.visibility = View.INVISIBLE
                    }
                    if (model.enable != true) {
                        // These colours are 8-digit ARGB values. The leading 88 alpha (about 53%
                        // opacity) dims title, content and time for disabled rows.
                        mHolder?.titleTv?.setTextColor(Color.parseColor("#881F1F1F"))
                        mHolder?.contentTv?.setTextColor(Color.parseColor("#88606266"))
                        mHolder?.timeTv?.setTextColor(Color.parseColor("#88606266"))
                    } else {
                        mHolder?.titleTv?.setTextColor(Color.parseColor("#1F1F1F"))
                        mHolder?.contentTv?.setTextColor(Color.parseColor("#606266"))
                        mHolder?.timeTv?.setTextColor(Color.parseColor("#606266"))
                    }
                    // Listeners are reattached on every bind so that they capture the model now at
                    // this position, not the one bound before.
                    mHolder?.rootLayout?.setOnClickListener { openDetail(model) }
                    mHolder?.receiveTv?.setOnClickListener {
                        // mark 1 is sent when the notice is currently accepted, and 0 otherwise.
                        // The request therefore always asks for the opposite of the present state.
                        var mark = 0
                        if (model.isAccept == true) {
                            mark = 1
                        }
                        MessageNoticeRequest(mContext)
                            .systemMsgOpenOrClose(
                                mark,
                                model.keyword,
                                object : NetworkRequestCallBack<Void>() {
                                    override fun onSuccess(t: Void?) {
                                        if (mark == 1) {
                                            ToastUtil.showToastCenter("已不再接收此商机消息")
                                        } else {
                                            ToastUtil.showToastCenter("已继续接收此商机消息")
                                        }
                                        // isAccept is flipped only after the server reports
                                        // success. A null isAccept becomes true. Failures leave
                                        // the model and label unchanged.
                                        model.isAccept = model.isAccept != true
                                        notifyDataSetChanged()
                                    }
                                })
                        // Closes the swipe menu at once, without waiting for the request to
                        // finish.
                        mHolder?.swipeLayout?.smoothClose()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return R.layout.item_system_notice
    }

    /**
     * Must agree with getViewLayoutId, which returns one layout for every position.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun createViewHolder(position: Int, view: View, parent: ViewGroup?, viewType: Int): Any {
        return ViewHolder(view)
    }

}
