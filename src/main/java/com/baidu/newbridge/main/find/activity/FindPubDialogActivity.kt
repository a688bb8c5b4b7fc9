/*
 * Shows a bottom overlay activity filled from a user model that the launcher passes in, and offers
 * three actions: post in the community, open a demand page, or close. init reads the model under
 * KEY_CONTENT, fills in the avatar, name, label and badges, then wires four click targets. Each
 * action logs a tracking event. userInfo is kept as a field so the demand click can read its URL
 * later. The header, content, footer and event hooks are empty, so all setup happens in init.
 */
package com.baidu.newbridge.main.find.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.imageview.CircleImageView
import com.baidu.barouter.BARouter
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.tracking.TrackUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.main.find.model.FindUserInfoModel
import com.baidu.xin.aiqicha.R

class FindPubDialogActivity : BaseFragActivity() {

    companion object {
        /**
         * Extra key the launcher must use to pass the FindUserInfoModel; init reads it back with
         * getObjParam.
         */
        const val KEY_CONTENT = "KEY_CONTENT"

    }

    /**
     * Null when no model was passed; the header views then keep their layout defaults and the
     * demand button falls back to the toast.
     */
    var userInfo: FindUserInfoModel? = null

    override fun getLayoutId(): Int {
        return 2131492953
    }

    override fun initEvent() {}

    override fun prepareHeaderView() {
    }

    override fun prepareContentView() {

    }

    override fun prepareFooterView() {
    }

    override fun init() {
        TrackUtil.track("find", "发现页-底部浮层")
        userInfo = getObjParam(KEY_CONTENT, FindUserInfoModel::class.java) as FindUserInfoModel?
        userInfo?.let {
            findViewById<CircleImageView>(R.id.head_iv).setImageURI(it.avatar)
            findViewById<TextView>(R.id.name_tv).setText(it.userName)
            // hasCert is nullable, so only an explicit true shows the badge; null or false leaves
            // the view as the layout set it.
            if (it.hasCert == true) {
                findViewById<ImageView>(R.id.shi_ming_iv).visibility = View.VISIBLE
            }
            // Both null and "" count as empty, so a missing label shows the fallback text.
            if (TextUtils.isEmpty(it.labelName)) {
                findViewById<TextView>(R.id.label_tv).setText("无认证信息")
            } else {
                findViewById<TextView>(R.id.label_tv).setText(it.labelName)
            }
            // Unlike the cert badge, this one is hidden explicitly when the flag is false or null.
            if (it.hasZhiye == true) {
                findViewById<ImageView>(R.id.v_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.v_iv).setImageResource(2131233384)
            } else {
                findViewById<ImageView>(R.id.v_iv).visibility = View.GONE
            }
        }
        // Opens the community route's send page, then finishes so this overlay is closed behind
        // it.
        findViewById<ConstraintLayout>(R.id.layout1).setOnClickListener {
            val model = BARouterModel("community")
            model.setPage("send")
            BARouter.start(context, model)
            TrackUtil.track("find", "发现页-底部浮层-发帖子")
            finish()
        }
        findViewById<ConstraintLayout>(R.id.layout2).setOnClickListener {
            // With no URL the overlay stays open and shows a toast; the tracking event below is
            // logged in either case.
            if (!TextUtils.isEmpty(userInfo?.postDemandUrl)) {
                ClickUtils.openH5(context, userInfo?.postDemandUrl, "")
                finish()
            } else {
                ToastUtil.showToast("敬请期待！")
            }
            TrackUtil.track("find", "发现页-底部浮层-发需求")
        }
        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener {
            dismissPubDialog()
        }
        findViewById<View>(R.id.bg_view).setOnClickListener {
            dismissPubDialog()
        }
    }

    /**
     * The close button and the background tap both come here, so each dismissal logs one close
     * event before finishing.
     * (Named apart from BaseFragActivity.dismissDialog, which closes the loading dialog.)
     */
    fun dismissPubDialog() {
        TrackUtil.track("find", "发现页-底部浮层-关闭")
        finish()
    }

    /**
     * Supplies no screen object to the base class.
     */
    override fun getUiScreen(): Any? {
        return null
    }

    /**
     * 需要侵入状态栏
     */
    override fun translucentStateBar(): Boolean {
        return true
    }
}
