/*
 * Shows a paged list of authorization records, with the loading, empty and network-error states
 * layered over the list in one FrameLayout container. onCreateView builds the list, its footer and
 * the overlay views, then onViewCreated calls initData, which resets state and queries the first
 * page on an IO thread before handing the result to the UI thread. mOffset is shared paging state:
 * a positive value lets onLoadMoreData request the next page, and zero blocks it. Each load-more
 * request captures the offset it started from so a late result can be matched against the current
 * state.
 */
package com.baidu.swan.apps.core.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.baidu.swan.apps.R
import com.baidu.swan.apps.embed.page.PageContainerType
import com.baidu.swan.apps.network.SwanAppNetworkUtils
import com.baidu.swan.apps.res.ui.CommonEmptyView
import com.baidu.swan.apps.res.ui.NetworkErrorView
import com.baidu.swan.apps.res.widget.loadingview.LoadingViewHelper
import com.baidu.swan.apps.setting.oauth.record.AuthRecordListModel
import com.baidu.swan.apps.setting.oauth.record.AuthRecordModel
import com.baidu.swan.apps.setting.oauth.record.SwanAppAuthRecordManager
import com.baidu.swan.apps.util.SwanAppUIUtils
import com.baidu.swan.apps.util.SwanAppUtils

class SwanAppAuthorityLogFragment(containerType: PageContainerType) : SwanAppBaseFragment(containerType) {

    private var mContainer: FrameLayout? = null

    private var mListAdapter: BaseAdapter? = null

    /**
     * Backs the adapter; loads only append to it, and initData is the only place it is cleared.
     */
    private var mList = ArrayList<AuthRecordModel>()

    /**
     * Paging cursor taken from the last loaded model; set to zero at reload and when no pages
     * remain, which stops further load-more requests.
     */
    private var mOffset = 0

    private var mLoadMoreHolder: LoadMoreHolder? = null

    private var mEmptyView: CommonEmptyView? = null
    private var mErrorView: NetworkErrorView? = null

    companion object {
        fun newInstance(containerType: PageContainerType) = SwanAppAuthorityLogFragment(containerType)
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun isSlidable(event: MotionEvent?): Boolean {
        return true
    }

    override fun isShowFloatButton(): Boolean {
        return false
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun initActionBar(contentView: View?) {
        initBaseActionBarView(contentView)
        setActionBarBackgroundColor(Color.WHITE)
        setNavigationBarFrontColor(Color.BLACK)
        setActionbarTitle(resourcesSafely.getString(R.string.swan_app_permission_log))
        setBackViewVisible(true)
        setRightZoneVisibility(false)
    }

    override fun initToolMenu() {
    }

    override fun onActionBarSettingPressed() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.swanapp_authority_log_fragment, container, false)
        mContainer = view.findViewById(R.id.container)
        initActionBar(view)
        initContentView(view)
        // Wraps the inflated view for immersion if enabled, then night mode, then sliding, so the
        // sliding layer is the outermost view returned.
        val resultView = enableSliding(
            SwanAppUIUtils.decorateNightModeIfInAgentMode(
                if (immersionEnabled()) initImmersion(view) else view
            ), this
        )
        return resultView
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initContentView(root: View) {
        mListAdapter = createAdapter()
        root.findViewById<ListView>(R.id.authority_log_list).run {
            adapter = mListAdapter
            // Both the footer click and reaching the list end while idle route to onLoadMoreData,
            // which guards against requests that are not allowed.
            val loadMoreHolder = LoadMoreHolder(root) { onLoadMoreData() }
            mLoadMoreHolder = loadMoreHolder
            addFooterView(loadMoreHolder.mFooterView)
            // The footer stays hidden until the first page reports whether more records exist.
            mLoadMoreHolder?.hide()
            setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    // The count includes the footer, so with 20 records the count is 21 and the
                    // check passes when position 20, the footer, is the last visible item.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) onLoadMoreData()
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })
        }
        // The empty and error views sit above the list in the same container and start GONE; only
        // the load and network paths make them visible.
        mEmptyView = CommonEmptyView(root.context).apply {
            setIcon(R.drawable.swanapp_error_page_no_info)
            setTitle(R.string.aiapps_setting_no_privacy_log)
            mContainer?.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT
            ))
            visibility = View.GONE
        }
        mErrorView = NetworkErrorView(root.context).apply {
            // Reloading reruns the whole first-page flow, clearing the list and offset.
            setReloadClickListener { initData() }
            mContainer?.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT
            ))
            visibility = View.GONE
        }
    }

    private fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {

            override fun getCount(): Int {
                return mList.size
            }

            override fun getItem(position: Int): Any {
                return mList[position]
            }

            override fun getItemId(position: Int): Long {
                return getItem(position).hashCode().toLong()
            }

            override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
                var holder: ViewHolder?
                val rootView = if (view == null) {
                    View.inflate(
                        mPageContainer.context,
                        R.layout.swanapp_authority_log_fragment_item, null
                    )
                } else {
                    view
                }
                // Recycled rows reuse the ViewHolder stored in their tag; freshly inflated rows
                // get a new one, so findViewById runs once per row view.
                if (rootView.tag is ViewHolder) {
                    holder = rootView.tag as ViewHolder
                } else {
                    holder = null
                }
                holder = holder ?: ViewHolder(rootView)
                rootView.tag = holder

                val item = mList[position]
                holder.mTitleView?.apply { text = item.name }
                holder.mTimeView?.apply { text = item.timeForShow() }

                return rootView
            }
        }
    }

    private fun initData() {
        // The loading overlay is shown before the network check and is dismissed on both the
        // offline path and in onRecordsLoaded.
        LoadingViewHelper.showLoadingView(mPageContainer.attachedActivity, mContainer)
        // Clearing and notifying before the query keeps stale rows from showing while the first
        // page loads.
        mList.clear()
        mListAdapter?.notifyDataSetChanged()
        mOffset = 0
        if (!SwanAppNetworkUtils.isNetworkConnected()) {
            LoadingViewHelper.dismissLoadingView(mContainer)
            mErrorView?.visibility = View.VISIBLE
            return
        } else {
            mErrorView?.visibility = View.GONE
        }
        // The first page is always requested from offset zero, since mOffset was just reset.
        SwanAppAuthRecordManager.queryRecordsInIoThread(mOffset) { model ->
            SwanAppUtils.runOnUiThread(AuthLogInitDataTask(this, model))
        }
    }

    fun onRecordsLoaded(model: AuthRecordListModel?) {
        LoadingViewHelper.dismissLoadingView(mContainer)
        // A null model leaves the offset unchanged.
        mOffset = model?.offset ?: mOffset
        model?.recordList?.let { mList.addAll(it) }
        mListAdapter?.notifyDataSetChanged()
        // Cases are checked in order: a null model shows the error view, an empty list shows the
        // empty view, more pages show the load-more footer, and otherwise the footer shows the
        // finished state and the offset drops to zero.
        if (model == null) {
            mErrorView?.visibility = View.VISIBLE
        } else if (mList.isEmpty()) {
            mEmptyView?.visibility = View.VISIBLE
        } else if (model.hasMore) {
            mLoadMoreHolder?.showLoadMore()
        } else {
            mLoadMoreHolder?.showLoadFinish()
            mOffset = 0
        }
    }

    fun onLoadMoreData() {
        // Zero means either the first page has not arrived or the last page was reached, so
        // scrolling or clicking does nothing then.
        if (mOffset <= 0) return
        // The offset is captured so onMoreRecordsLoaded can compare it with mOffset when the
        // result arrives.
        val offset = mOffset
        SwanAppAuthRecordManager.queryRecordsInIoThread(offset) { model ->
            SwanAppUtils.runOnUiThread(AuthLogLoadMoreTask(offset, this, model))
        }
    }

    fun onMoreRecordsLoaded(offset: Int, model: AuthRecordListModel?) {
        // Drop the result if the list was reloaded meanwhile
        if (offset != mOffset) return
        mOffset = model?.offset ?: mOffset
        model?.recordList?.let { mList.addAll(it) }
        mListAdapter?.notifyDataSetChanged()
        // A null model or one with no more pages ends paging, for example a failed request after
        // page two stops further loads.
        if (!(model != null && model.hasMore)) {
            mLoadMoreHolder?.showLoadFinish()
            mOffset = 0
        }
    }

    /**
     * Caches the title and time views of one row; either may be null if the row layout lacks the
     * id.
     */
    private class ViewHolder(rootView: View) {
        var mTitleView: TextView? = rootView.findViewById(R.id.log_item_tv_title)
        var mTimeView: TextView? = rootView.findViewById(R.id.log_item_tv_time)
    }


    /**
     * Footer shown below the list with two states; only the load-more state makes it clickable.
     */
    private class LoadMoreHolder(rootView: View, val loadMoreClickListener: View
    .OnClickListener) {

        val mFooterView: View
        val mFooterText: TextView?

        init {
            mFooterView =
                View.inflate(rootView.context, R.layout.swanapp_authority_log_fragment_footer, null)
            mFooterText = mFooterView.findViewById(R.id.log_footer_text)
        }

        fun showLoadMore() {
            mFooterView.visibility = View.VISIBLE
            mFooterView.setOnClickListener(loadMoreClickListener)
            mFooterText?.setText(R.string.aiapps_setting_load_more)
        }

        fun showLoadFinish() {
            mFooterView.visibility = View.VISIBLE
            // Clearing the listener keeps a finished footer from requesting more pages.
            mFooterView.setOnClickListener(null)
            mFooterText?.setText(R.string.aiapps_setting_privacy_log)
        }

        /**
         * Used only before the first page loads.
         */
        fun hide() {
            mFooterView.visibility = View.GONE
        }
    }
}
