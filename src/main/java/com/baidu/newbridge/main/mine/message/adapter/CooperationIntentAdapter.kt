/*
 * Binds a list of cooperation-intent messages into one of three row layouts, and lets the user
 * copy contact details or block the sender. getItemViewType picks a type from which of phone and
 * email are present, and getViewLayoutId maps that type to a layout. adapterView then fills a
 * ViewHolder, hiding optional rows before showing only those with data. Long clicks on phone or
 * email copy the text. A click on the block label opens a confirm dialog only when shieldCode is
 * 0, and a successful shieldMsg request sets shieldCode to 1 and redraws the list.
 */
package com.baidu.newbridge.main.mine.message.adapter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.customui.dialog.CustomAlertDialog
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.app.ResourcesManager
import com.baidu.crm.utils.clip.ActivityUtils
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.main.mine.message.activity.MessageNotificationActivity
import com.baidu.newbridge.main.mine.message.expand.ExpandableTextView
import com.baidu.newbridge.main.mine.message.model.CooperationIntentModel
import com.baidu.newbridge.main.mine.message.request.MessageNoticeRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.xin.aiqicha.R

/**
 * 合作意向
 */
class CooperationIntentAdapter(context: Context, list: MutableList<CooperationIntentModel>)
    : BridgeBaseAdapter<CooperationIntentModel>(context, list) {

    override fun createViewHolder(position: Int, convertView: View, parent: ViewGroup?, viewType: Int): Any {
        return ViewHolder(convertView)
    }

    /**
     * Type 1 (phone, no email) and type 2 (no phone) have their own layouts; type 0 and any other
     * value fall back to the default layout.
     */
    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        if (TYPE_1 == viewType)
            return R.layout.item_coopertaion_intent_1
        if (TYPE_2 == viewType)
            return R.layout.item_coopertaion_intent_2
        return R.layout.item_coopertaion_intent
    }

    /**
     * Returns without binding when the item is not a CooperationIntentModel or the holder is
     * missing; the item cast runs before the holder check.
     */
    override fun adapterView(data: Any?, position: Int, container: View, parent: ViewGroup?, viewType: Int) {
        val vh = data as? ViewHolder
        val item = (getItem(position) as? CooperationIntentModel) ?: return
        if (vh == null) return

        // Rows are recycled, so every optional view is hidden first; otherwise a row reused from
        // an item that had a phone or email could keep showing the old values.
        vh.contentTv.visibility = View.GONE
        vh.emailTextBefore.visibility = View.GONE
        vh.emailTv.visibility = View.GONE
        vh.text3.visibility = View.GONE
        vh.phoneTv.visibility = View.GONE

        // Only the first row, and only while MessageNotificationActivity.tipShow is set, gets the
        // bottom-card background and no divider line; all other rows get the plain card and a
        // visible line.
        if (position == 0 && MessageNotificationActivity.tipShow) {
            vh.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable)
            vh.line.visibility = View.GONE
        } else {
            vh.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_disable)
            vh.line.visibility = View.VISIBLE
        }

        vh.timeTv.text = item.addTime
        vh.fromTv.text = item.title
        // A userGender of 0 selects the "她" labels; any other value, including unexpected ones,
        // selects "他".
        vh.text1.text = if (item.userGender == 0) "她的沟通意向" else "他的沟通意向"
        vh.text2.text = if (item.userGender == 0) "她的身份" else "他的身份"
        vh.intentTv.text = item.intentionType
        vh.identifyTv.text = item.userIdentity
        if (!TextUtils.isEmpty(item.userPhone)) {
            vh.text3.visibility = View.VISIBLE
            vh.phoneTv.visibility = View.VISIBLE
            vh.phoneTv.text = item.userPhone
        } else {
            vh.text3.visibility = View.GONE
            vh.phoneTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.userEmail)) {
            vh.emailTextBefore.visibility = View.VISIBLE
            vh.emailTv.visibility = View.VISIBLE
            vh.emailTv.text = item.userEmail
        } else {
            vh.emailTextBefore.visibility = View.GONE
            vh.emailTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.intentionContent)) {
            vh.contentTv.visibility = View.VISIBLE
            // The expandable text is limited to 3 lines, and the item is bound to the view before
            // its content is set.
            vh.contentTv.setLimitLines(3)
            vh.contentTv.bind(item)
            vh.contentTv.setContent(item.intentionContent)
        } else {
            vh.contentTv.visibility = View.GONE
        }
        // A shieldCode of 1 shows the grey "blocked" label; any other value shows the dark "block
        // this person" action, though onShieldClick only reacts to 0.
        if (item.shieldCode == 1) {
            vh.shieldTv.text = "已屏蔽"
            vh.shieldTv.setTextColor(Color.parseColor("#858585"))
        } else {
            vh.shieldTv.text = "屏蔽此人"
            vh.shieldTv.setTextColor(Color.parseColor("#1F1F1F"))
        }

        // Listeners are set again on every bind so that a recycled row acts on its current item
        // rather than the one it showed before.
        vh.emailTv.setOnLongClickListener { view -> onEmailLongClick(item, view) }
        vh.phoneTv.setOnLongClickListener { view -> onPhoneLongClick(item, view) }
        vh.shieldTv.setOnClickListener { view -> onShieldClick(item, this, view) }
    }

    // 0:手机、邮箱都有，1:有手机无邮箱，2:无手机
    override fun getItemViewType(position: Int): Int {
        // Because the phone is checked first, a missing phone always gives type 2 whatever the
        // email is. For example, no phone with an email gives 2, a phone without an email gives 1,
        // and both present gives 0.
        val item = getItem(position) as CooperationIntentModel
        return if (TextUtils.isEmpty(item.userPhone)) {
            2
        } else if (TextUtils.isEmpty(item.userEmail)) {
            1
        } else {
            0
        }
    }

    /**
     * This must cover the three values getItemViewType returns so that each layout keeps its own
     * recycle pool.
     */
    override fun getViewTypeCount(): Int {
        return 3
    }

    /**
     * The cancel button has no listener and only closes the dialog; confirm passes this adapter
     * and the item to onShieldConfirmClick.
     */
    private fun showShieldDialog(item: CooperationIntentModel) {
        val dialog = CustomAlertDialog(mContext)
        dialog.setTitle("提示")
        dialog.setMessage("确认屏蔽此人？")
        dialog.setNegativeButtonColorRes(R.color._1F1F1F)
        dialog.setPositiveButtonColorRes(R.color._1C5BFF)
        dialog.setNegativeButton("取消", null)
        dialog.setPositiveButton("确认", DialogInterface.OnClickListener { dialogInterface, which ->
            onShieldConfirmClick(this, item, dialogInterface, which)
        })
        dialog.show()
    }

    /**
     * Each view is looked up once per inflated row. Every one of the three layouts must contain
     * all these ids, because each result is stored in a non-null property.
     */
    inner class ViewHolder(convertView: View) {
        val timeTv: TextView = convertView.findViewById(R.id.time_tv)
        val fromTv: TextView = convertView.findViewById(R.id.from_tv)
        val text1: TextView = convertView.findViewById(R.id.text1)
        val text2: TextView = convertView.findViewById(R.id.text2)
        val intentTv: TextView = convertView.findViewById(R.id.intent_tv)
        val identifyTv: TextView = convertView.findViewById(R.id.identify_tv)
        val text3: TextView = convertView.findViewById(R.id.text3)
        val phoneTv: TextView = convertView.findViewById(R.id.phone_tv)
        val emailTextBefore: TextView = convertView.findViewById(R.id.text4)
        val emailTv: TextView = convertView.findViewById(R.id.email_tv)
        val shieldTv: TextView = convertView.findViewById(R.id.shield_tv)
        val contentTv: ExpandableTextView = convertView.findViewById(R.id.content_tv)
        val line: View = convertView.findViewById(R.id.line)
        val layout: View = convertView.findViewById(R.id.layout)
    }

    companion object {
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2

        /**
         * Returns true even when the email is empty, so the long click is always consumed.
         */
        fun onEmailLongClick(cooperationIntentModel: CooperationIntentModel, view: View): Boolean {
            if (!TextUtils.isEmpty(cooperationIntentModel.userEmail)) {
                ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), cooperationIntentModel.userEmail)
                ToastUtil.showToastShortCenter("复制成功")
            }
            return true
        }

        /**
         * Same as the email handler: copies a non-empty phone, and always consumes the long click.
         */
        fun onPhoneLongClick(cooperationIntentModel: CooperationIntentModel, view: View): Boolean {
            if (!TextUtils.isEmpty(cooperationIntentModel.userPhone)) {
                ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), cooperationIntentModel.userPhone)
                ToastUtil.showToastShortCenter("复制成功")
            }
            return true
        }

        /**
         * A sender already blocked (shieldCode 1) ignores the click, so the dialog opens only for
         * shieldCode 0.
         */
        fun onShieldClick(cooperationIntentModel: CooperationIntentModel, cooperationIntentAdapter: CooperationIntentAdapter, view: View) {
            if (cooperationIntentModel.shieldCode == 0) {
                cooperationIntentAdapter.showShieldDialog(cooperationIntentModel)
            }
        }

        /**
         * Sends the item's uid and userPhone. Only onSuccess updates the model in place and calls
         * notifyDataSetChanged so the row redraws as blocked; no other callback is overridden
         * here.
         */
        fun onShieldConfirmClick(cooperationIntentAdapter: CooperationIntentAdapter, cooperationIntentModel: CooperationIntentModel, dialogInterface: DialogInterface, which: Int) {
            MessageNoticeRequest(cooperationIntentAdapter.mContext).shieldMsg(cooperationIntentModel.uid, cooperationIntentModel.userPhone, object : NetworkRequestCallBack<Void?>() {
                override fun onSuccess(data: Void?) {
                    cooperationIntentModel.shieldCode = 1
                    cooperationIntentAdapter.notifyDataSetChanged()
                    ToastUtil.showToastCenter("屏蔽成功")
                }
            })
        }
    }
}
