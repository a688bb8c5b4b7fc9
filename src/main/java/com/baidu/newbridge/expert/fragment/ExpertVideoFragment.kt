package com.baidu.newbridge.expert.fragment

import com.baidu.crm.customui.listview.page.OnPageDataListener
import com.baidu.crm.customui.recycle.IPageRecycleAdapter
import com.baidu.crm.customui.recycle.RecycleBaseAdapter
import com.baidu.newbridge.comment.adapter.IQuestionItem
import com.baidu.newbridge.expert.adapter.ExpertVideoNewAdapter
import com.baidu.newbridge.expert.model.ExpertDetailListModel
import com.baidu.newbridge.expert.model.ExpertRoomItemModel

/**
 * 专家视频的一个分类页：列出该分类（itemModel）下的全部视频，一次给全
 */
class ExpertVideoFragment : ExpertVideoBaseFragment() {
    var itemModel: ExpertRoomItemModel? = null

    override fun initFragment() {
        super.initFragment()
        list_view.setPageListAdapter(ListAdapter())
    }

    inner class ListAdapter : IPageRecycleAdapter<IQuestionItem> {
        override fun requestPageData(pageNo: Int, listener: OnPageDataListener<IQuestionItem>?) {
            val model = ExpertDetailListModel()
            model.list = itemModel?.list?.let { ArrayList<IQuestionItem>(it) }
            model.isOver = true
            listener?.onSuccess(model)
        }

        override fun createAdapter(list: MutableList<IQuestionItem>?): RecycleBaseAdapter<IQuestionItem> {
            return ExpertVideoNewAdapter(mActivity, list ?: ArrayList())
        }
    }
}
