/*
 * A list page for hot talk content whose paging and rows come from a HotTalkPresenter. The
 * fragment tag is passed to the presenter as its type. Loading starts in intData, and a click on
 * the list view restarts it. The inner list is exposed so a header scroll helper can coordinate
 * scrolling.
 */
package com.baidu.newbridge.comment.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.comment.presenter.HotTalkPresenter;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper;
import com.baidu.xin.aiqicha.R;

public class HotTalkFragment extends LoadingBaseFragment implements HeaderScrollHelper.ScrollableContainer {

    public PageListView mPageListView;
    public HotTalkPresenter mHotTalkPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_hot_talk;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        mHotTalkPresenter = new HotTalkPresenter(mActivity);
        mPageListView = findViewById(R.id.hot_talk_list_view);
        mPageListView.setPageListAdapter(mHotTalkPresenter.getAdapter());
        // A click on the list view reruns start, so the same path serves as a retry.
        mPageListView.setOnClickListener(this::handlePageListClick);
        String type = getTag();
        mHotTalkPresenter.setType(type);
    }

    @Override
    public void intData() {

        mPageListView.start();
    }

    @Override
    public void onFragmentShow() {
        if ("hot".equals(getFragmentTag())) {
        }
    }

    @Override
    public void onFragmentHide() {
        if ("hot".equals(getFragmentTag())) {
        }
    }

    private void handlePageListClick(View v) {
        mPageListView.start();
    }

    @Override
    public View getScrollableView() {
        // Returns null if the inner list can't be fetched, after logging the exception.
        try {
            return mPageListView.getListView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
