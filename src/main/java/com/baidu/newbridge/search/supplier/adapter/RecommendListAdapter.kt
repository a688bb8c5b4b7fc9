/*
 * Feeds supplier company entries into a list that has two row types. getItemViewType picks the
 * search-key type for any entry whose searchWords list is non-empty, and the normal type
 * otherwise. That type then chooses the layout id, the holder class and the binding branch in
 * adapterView. Normal rows fill a CompanyInfoView with the entry and its position. Search-key rows
 * show the words as tappable tags, and each tag opens the supplier list page with that word as
 * searchKey.
 */
package com.baidu.newbridge.search.supplier.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.auto.AutoLayoutView
import com.baidu.crm.customui.auto.AutoViewConfig
import com.baidu.crm.customui.auto.BaseAutoAdapter
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel
import com.baidu.newbridge.search.supplier.view.CompanyInfoView
import com.baidu.xin.aiqicha.R

class RecommendListAdapter(context: Context, list: List<SupplierCompanyInfoModel>?) : BridgeBaseAdapter<SupplierCompanyInfoModel>(context, list) {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SEARCH_KEY = 1
    }

    /**
     * The literal 0 equals TYPE_NORMAL, so any other type gets the key layout.
     */
    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        if (viewType == 0) return R.layout.item_suppplier_re_layout
        else return R.layout.item_suppplier_re_key_layout
    }

    override fun createViewHolder(viewLayoutId: Int, itemView: View?, parent: ViewGroup?, viewType: Int): Any {
        // The holder class must match the layout that getViewLayoutId returned for the same
        // viewType, or the findViewById lookups in the holder would fail.
        if (viewType == 0) return ViewHolder(itemView!!)
        else return ViewHolder2(itemView!!)
    }

    override fun adapterView(holder: Any?, position: Int, convertView: View?, parent: ViewGroup?, viewType: Int) {
        val itemData = getItem(position) as SupplierCompanyInfoModel
        if (viewType == 0) {
            holder as ViewHolder
            holder.infoView.setData(itemData, false, isScreen())
            holder.infoView.setIndex(position)
            // Setting GONE on every other position matters because a recycled view may still carry
            // VISIBLE from position 0.
            if (position == 0) holder.head.visibility = View.VISIBLE
            else holder.head.visibility = View.GONE
        } else {
            holder as ViewHolder2
            // A fresh config and tag adapter are built on every bind, so a recycled row drops the
            // previous entry's tags.
            val autoViewConfig = AutoViewConfig()
            autoViewConfig.itemVerticalSpace = ScreenUtil.dip2px(10F)
            holder.autoLayout.setAutoViewConfig(autoViewConfig)
            holder.autoLayout.setMaxLines(2)
            holder.autoLayout.setAdapter(KeyTagAdapter(mContext, itemData.searchWords))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as SupplierCompanyInfoModel
        // For example, searchWords ["a", "b"] gives 1, while a null or empty list gives 0.
        if (!ListUtil.isEmpty(item.searchWords)) return TYPE_SEARCH_KEY
        return TYPE_NORMAL
    }

    /**
     * Both type constants (0 and 1) must stay below this count for the list's view recycling.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    inner class KeyTagAdapter(context: Context?, list: List<String>?) : BaseAutoAdapter<String>(context, list) {
        override fun onCreateView(position: Int, item: String?): View {
            val tv = TextView(context)
            tv.text = item
            tv.setTextColor(context.resources.getColor(com.baidu.crm.splash.R.color.text_black))
            tv.textSize = 12F
            tv.setPadding(ScreenUtil.dip2px(10F), ScreenUtil.dip2px(6F), ScreenUtil.dip2px(10F), ScreenUtil.dip2px(6F))
            tv.setBackgroundResource(R.drawable.bg_gray_radius_4)
            return tv
        }

        /**
         * Reused tag views only need their text replaced, because styling was set in onCreateView.
         */
        override fun onAdapterData(position: Int, view: View, item: String?) {
            (view as TextView).text = item
        }

        /**
         * The route is module "supplier", page "list", with the tapped word passed as searchKey.
         */
        override fun onItemClick(position: Int, item: String?) {
            val barouterModel = BARouterModel("supplier")
            barouterModel.setPage("list")
            barouterModel.addParams("searchKey", item)
            BARouter.start(context, barouterModel)
        }
    }

    inner class ViewHolder(view: View) {
        var infoView: CompanyInfoView = view.findViewById(R.id.company_info)
        var head: View = view.findViewById(R.id.head)
    }

    inner class ViewHolder2(view: View) {
        var autoLayout: AutoLayoutView = view.findViewById(R.id.auto_layout)
    }
}
