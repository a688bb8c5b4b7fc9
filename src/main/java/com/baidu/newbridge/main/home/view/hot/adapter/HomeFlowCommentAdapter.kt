/*
 * Renders feed items of type 3 as discussion-post cards and routes taps on them to a talk detail
 * page, a company or boss detail page, or a share sheet. createViewHolder sets up each newly
 * created item view once. adapterView fills those views from a HomeFlowItemModel on every bind and
 * re-attaches click listeners that capture the current model. ViewHolder finds each child view by
 * id in the item layout. onItemClick handles a tap on the card as a whole.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.te.share.BAShare
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.company.view.DescTextView
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.xin.aiqicha.R

class HomeFlowCommentAdapter(isHot:Boolean) : BaseHomeFlowAdapter(isHot) {

    /**
     * Only models whose type equals 3 belong to this adapter, and a null model never does.
     */
    override fun isItemType(model: HomeFlowItemModel?): Boolean {
        return model != null && 3 == model.type
    }

    override fun getViewLayoutId(): Int {
        return R.layout.item_home_flow_comment
    }

    /**
     * This setup runs once per created view, not per bind, so anything that changes per item is
     * set in adapterView instead.
     */
    override fun createViewHolder(position: Int, convertView: View?, parent: ViewGroup?, itemType: Int): Any {
        val tag = ViewHolder(convertView)
        //帖子内容
        tag.content.setTextHint("快来发表你的观点吧～", "#999999")
        tag.content.setShowLine(2)
        tag.content.setCheckLengthWithOnMeasure(true)
        tag.head.setCorner(ScreenUtil.dip2px(45f))
        tag.head.setDefaultImg(R.drawable.avatar_sample)
        // The content text is made non-interactive here, and long-press copy is turned off on it.
        tag.content.isEnabled = false
        tag.content.isClickable = false
        tag.content.setCopyLongClick(false)
        tag.image.setDefaultImg(R.drawable.bg_default_img)
        tag.image.setCorner(ScreenUtil.dip2px(5f))
        // The views are shared, so a fresh holder over the same views keeps the setup above
        return ViewHolder(convertView)
    }

    /**
     * Each section sets its visibility in both branches because views are recycled; without the
     * GONE branches, a previous item's image, label or reply would stay on screen. A null model
     * leaves every view as it was.
     */
    override fun adapterView(holder: Any?, model: HomeFlowItemModel?, convertView: View?, parent: ViewGroup?, position: Int) {
        val tag = holder as ViewHolder
        model?.also {
            if (ListUtil.isEmpty(model.material)) {
                tag.image.visibility = View.GONE
            } else {
                tag.image.visibility = View.VISIBLE
                // Only the first material entry is shown, cast to String. A list of three images
                // shows just index 0.
                tag.image.setImageURI(model.material[0] as String)
            }
            //帖子标题
            tag.title.text = model.title
            if (ListUtil.isEmpty(model.correlationLabel)) {
                tag.labelLayout.visibility = View.GONE
            } else {
                tag.labelLayout.visibility = View.VISIBLE
                // Only the first correlation label is shown and linked. A label type other than 2
                // or 1 matches neither branch below, so tapping it does nothing.
                tag.label.text = model.correlationLabel[0].name
                // Type 2 opens a company, type 1 opens a person
                tag.labelLayout.setOnClickListener { view ->
                    if (model.correlationLabel[0].type == 2) {
                        ModuleHandler.openCompanyDetail(view.context, model.correlationLabel[0].id)
                    } else if (model.correlationLabel[0].type == 1) {
                        ModuleHandler.openBossDetail(view.context, model.correlationLabel[0].id)
                    }
                }
            }
            tag.content.setCheckWidth(true)
            // With no reply content, the avatar and name are hidden and the comment text is set to
            // null, so an earlier item's reply can't carry over.
            if (TextUtils.isEmpty(model.replyContent)) {
                tag.head.visibility = View.GONE
                tag.name.visibility = View.GONE
                tag.content.setCommentText(null)
            } else {
                tag.head.visibility = View.VISIBLE
                tag.head.setImageURI(model.userAvatar)
                tag.name.visibility = View.VISIBLE
                tag.name.text = model.userName
                tag.content.setCommentText(model.replyContent)
            }
            // The share payload is the item title, a fixed prompt, and a detail URL made by
            // appending the item id as nid.
            tag.share.setOnClickListener {
                BAShare(convertView?.context).shareUrl(
                    model.title,
                    "大家在讨论，快来发表你的观点！",
                    "https://app.example/m/qazone/detail?nid=" + model.id,
                    R.drawable.icon_share_logo
                )
            }
            tag.look.setOnClickListener {
                val modelBA = BARouterModel("talk")
                modelBA.setPage("detail")
                modelBA.addParams("nid", model.id)
                BARouter.start(convertView?.context, modelBA)
            }
            // This opens the same detail route as look and show-more, but it also passes
            // INTENT_OPEN_SEND=true.
            tag.comment.setOnClickListener {
                val modelBA = BARouterModel("talk")
                modelBA.setPage("detail")
                modelBA.addParams("nid", model.id)
                modelBA.addParams("INTENT_OPEN_SEND", true)
                BARouter.start(convertView?.context, modelBA)
            }
            tag.content.setShowMoreClick {
                val modelBA = BARouterModel("talk")
                modelBA.setPage("detail")
                modelBA.addParams("nid", model.id)
                BARouter.start(convertView?.context, modelBA)
            }
        }
    }

    /**
     * This opens the talk detail page for the item with an empty result callback and always
     * returns false. A null model passes a null nid.
     */
    override fun onItemClick(context: Context?, model: HomeFlowItemModel?): Boolean {
        val modelBA = BARouterModel("talk").apply {
            setPage("detail")
            addParams("nid", model?.id)
        }
        BARouter.start(context, modelBA) { _, _ -> }
        return false
    }

    /**
     * Each field is looked up and cast when the holder is built. If convertView is null or any of
     * the ten ids is missing from the layout, the cast throws, so the layout must contain all of
     * them.
     */
    inner class ViewHolder(convertView: View?) {
        var image: CornerImageView = convertView?.findViewById<View>(R.id.image) as CornerImageView

        var title: TextView = convertView?.findViewById<View>(R.id.title_tv) as TextView

        var label: TextView = convertView?.findViewById<View>(R.id.news_label_tv) as TextView

        var labelLayout: LinearLayout = convertView?.findViewById<View>(R.id.label_layout) as LinearLayout

        var name: TextView = convertView?.findViewById<View>(R.id.name_tv) as TextView

        var share: TextView = convertView?.findViewById<View>(R.id.share_tv) as TextView

        var look: TextView = convertView?.findViewById<View>(R.id.look_tv) as TextView

        var comment: TextView = convertView?.findViewById<View>(R.id.comment_tv) as TextView

        var content: DescTextView = convertView?.findViewById<View>(R.id.content_tv) as DescTextView

        var head: CornerImageView = convertView?.findViewById<View>(R.id.avatar_img) as CornerImageView
    }
}
