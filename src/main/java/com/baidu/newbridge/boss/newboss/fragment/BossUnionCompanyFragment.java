/*
 * Fragment that shows a paged list of companies related to one person in a page-recycle view.
 * initFragment must run before intData, because intData uses the list view and requestData uses
 * the request object that initFragment creates. Each page request sends personId, dataType and the
 * page number, with a callback that forwards the result to the list view's page listener. The
 * setters should run before loading, since requests and each new adapter read those fields.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.newboss.adapter.BossUnionCompanyAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联企业
 */

public class BossUnionCompanyFragment extends LoadingBaseFragment implements IScreenShot {

    public PageRecycleView listView;
    public BossDetailRequestNew requestNew;
    /**
     * The person whose related companies are listed. It is sent with every page request and given
     * to each adapter as the boss id.
     */
    public String personId;

    /**
     * dataType goes into each request, and tabName is handed to each adapter.
     */
    public String dataType, tabName;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_boss_union_company;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        requestNew = new BossDetailRequestNew(mActivity);
        listView = (PageRecycleView) findViewById(R.id.list_view);
        listView.setPageLoadingViewBg(R.color.bridge_title_bar);
        // Empty and all-loaded views start hidden. The callback turns the empty view on when a
        // page fails or carries no limit model.
        listView.setShowEmpty(false);
        listView.setShowAllLoad(false);
    }

    @Override
    public void intData() {
        // A fresh adapter factory is set on every call before start(), which is how a passed
        // membership check reloads the list.
        listView.setPageListAdapter(new ListAdapter());
        listView.start();
    }

    /**
     * 页面加载数据
     *
     * @param pageNo   页码
     * @param listener 回调监听器
     */
    private void requestData(int pageNo, final OnPageDataListener<BossCompanyModel> listener) {
        // A new callback per page binds this fragment and that page's listener.
        requestNew.bossUnionCompany(personId, dataType, pageNo, new BossUnionCompanyFragment$1(this, listener));
    }

    @Override
    public List<View> getScreenView() {
        // The list and the empty-state image are the views supplied for a screenshot.
        List<View> list = new ArrayList<View>();
        list.add(listView);
        list.add(findViewById(R.id.empty_pic_img));
        return list;
    }

    /**
     * Factory the list view uses both to build the row adapter and to fetch each page.
     */
    public class ListAdapter implements IPageRecycleAdapter<BossCompanyModel> {

        private ListAdapter() {
        }

        @Override
        public RecycleBaseAdapter<BossCompanyModel> createAdapter(List<BossCompanyModel> list) {
            BossUnionCompanyAdapter adapter = new BossUnionCompanyAdapter(getContext(), list);
            adapter.setHasTopMargin(true);
            adapter.setBossId(personId);
            adapter.setTabName(tabName);
            return adapter;
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener<BossCompanyModel> listener) {
            requestData(pageNo, listener);
        }
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Static accessors that take the fragment as an argument. The callback uses getListView to
     * toggle the empty view.
     */
    public static PageRecycleView getListView(BossUnionCompanyFragment fragment) {
        return fragment.listView;
    }

    public static String getPersonId(BossUnionCompanyFragment fragment) {
        return fragment.personId;
    }

    public static String getTabName(BossUnionCompanyFragment fragment) {
        return fragment.tabName;
    }

    public static void doRequestData(BossUnionCompanyFragment fragment, int pageNo, OnPageDataListener listener) {
        fragment.requestData(pageNo, listener);
    }

}
