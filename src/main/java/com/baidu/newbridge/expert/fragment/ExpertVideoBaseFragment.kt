/*
 * Shared base for the expert video list fragments: it inflates a layout holding a paging list,
 * hides the title bar, keeps the hosting ExpertRoomListActivity, starts loading in intData and
 * exposes the inner list as the scrollable view for header scrolling.
 */
package com.baidu.newbridge.expert.fragment

import android.view.View
import com.baidu.crm.customui.recycle.PageRecycleView
import com.baidu.newbridge.common.LoadingBaseFragment
import com.baidu.newbridge.expert.activity.ExpertRoomListActivity
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper
import com.baidu.xin.aiqicha.R

open class ExpertVideoBaseFragment : LoadingBaseFragment(), HeaderScrollHelper.ScrollableContainer {
    var roomActivity: ExpertRoomListActivity? = null

    /**
     * 布局里的列表
     */
    val list_view: PageRecycleView
        get() = findViewById(R.id.list_view) as PageRecycleView

    override fun getLayoutResId(): Int {
        return R.layout.fragment_expert_video_recommend
    }

    override fun initFragment() {
        setTitleBarGone()
        // Throws if the host is any other activity.
        roomActivity = activity as ExpertRoomListActivity
        list_view.setShowAllLoad(false)
    }

    override fun intData() {
        list_view.start()
    }

    override fun getScrollableView(): View? {
        return try {
            list_view.listView
        } catch (e: Exception) {
            null
        }
    }
}
