/*
 * Shows a paged list of a person's investment holdings. initFragment creates the request object
 * and sets up the PageListView; intData installs a ListAdapter and starts paging. Each page
 * request goes from the adapter to requestList and returns through BossInvestListFragment$1, which
 * can restart the list by calling intData. personId, personName and dataType come from the setters
 * and should be set before intData, since the requests and row adapters read them.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.newboss.adapter.BossInvestListNewAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券信息列表
 *
 */
public class BossInvestListFragment extends LoadingBaseFragment implements IScreenShot {

    /**
     * Filled only by the setters; personName goes only to the row adapter, while personId and
     * dataType go into every request.
     */
    public String personId, personName, dataType;
    public PageListView listView;
    public BossDetailRequestNew requestNew;

    /**
     * A new callback per page keeps each response tied to the listener that asked for it.
     */
    private void requestList(int pageIndex, final OnPageDataListener listener) {
        requestNew.bossInvest(personId, dataType, pageIndex, new BossInvestListFragment$1(this, listener));
    }

    public static PageListView getListView(BossInvestListFragment fragment) {
        return fragment.listView;
    }

    /**
     * Inner class so it can read the fragment's fields and call requestList.
     */
    public class ListAdapter implements IPageListAdapter<PersonHoldModel> {

        @Override
        public BridgeBaseAdapter<PersonHoldModel> createAdapter(List<PersonHoldModel> list) {
            // The row adapter takes mActivity as its context, along with personId and personName.
            BossInvestListNewAdapter adapter = new BossInvestListNewAdapter(mActivity, list);
            adapter.setBossId(personId);
            adapter.setPersonName(personName);
            return adapter;
        }

        @Override
        public void requestPageData(int pageIndex, OnPageDataListener listener) {
            requestList(pageIndex, listener);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_boss_invest_list;
    }

    @Override
    public List<View> getScreenView() {
        List<View> views = new ArrayList<>();
        views.add(listView);
        // The list and the refreshView view are both offered for screenshots.
        views.add(findViewById(R.id.refreshView));
        return views;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        // Must run before intData, because the first page request uses requestNew.
        requestNew = new BossDetailRequestNew(mActivity);
        listView = (PageListView) findViewById(R.id.list_page);
        listView.setPageLoadingViewBg(R.color.bridge_title_bar);
        // The empty view stays off until the response callback decides whether to show it.
        listView.setShowEmpty(false);
        listView.setShowAllLoad(false);
    }

    @Override
    public void intData() {
        // A fresh adapter each call, so a repeated call restarts paging.
        ListAdapter adapter = new ListAdapter();
        listView.setPageListAdapter(adapter);
        listView.start();
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * The value is stored as dataType and sent with every page request.
     */
    public void setDataType(String investType) {
        this.dataType = investType;
    }
}
