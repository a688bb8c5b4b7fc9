/*
 * Fills the base fragment's paging list from an already loaded listModel rather than a request,
 * and routes each row's more-button click to the host activity's tab switch.
 */
package com.baidu.newbridge.expert.fragment

import android.view.View
import com.baidu.crm.customui.listview.page.OnPageDataListener
import com.baidu.crm.customui.recycle.IPageRecycleAdapter
import com.baidu.crm.customui.recycle.RecycleBaseAdapter
import com.baidu.newbridge.expert.adapter.ExpertVideoRecommendAdapter
import com.baidu.newbridge.expert.model.ExpertRoomAQCListModel
import com.baidu.newbridge.expert.model.ExpertRoomItemModel

class ExpertVideoRecommendFragment : ExpertVideoBaseFragment() {
    /**
     * Read on every page request, so it must be assigned before the list starts loading; a null
     * value is passed on as is.
     */
    var listModel: ExpertRoomAQCListModel? = null

    override fun initFragment() {
        super.initFragment()
        list_view.setPageListAdapter(ListAdapter())
    }

    inner class ListAdapter : IPageRecycleAdapter<ExpertRoomItemModel> {
        override fun requestPageData(pageNo: Int, listener: OnPageDataListener<ExpertRoomItemModel>?) {
            // The page number is ignored; every request answers with the same model.
            listener?.onSuccess(listModel)
        }

        override fun createAdapter(list: MutableList<ExpertRoomItemModel>?): RecycleBaseAdapter<ExpertRoomItemModel> {
            val adapter = ExpertVideoRecommendAdapter(mActivity, list)
            // The clicked item view carries the tab to switch to
            adapter.moreClickListener = View.OnClickListener { v ->
                val tab = v?.tag as String
                roomActivity?.selectedFragment(tab)
            }
            return adapter
        }
    }
}
