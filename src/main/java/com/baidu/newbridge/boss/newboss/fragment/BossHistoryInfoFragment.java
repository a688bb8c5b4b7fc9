/*
 * Shows a paged list of a person's history records. initFragment builds the request object and
 * sets up the PageListView; intData then installs a ListAdapter and starts the list. The list asks
 * the adapter for each page, the adapter forwards to requestData, and the response returns through
 * BossHistoryInfoFragment$1, which may call intData again. personId, dataType and tabName should
 * be set through the setters before intData, because each page request and each row adapter reads
 * them.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.newboss.adapter.BossHistoryInfoAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossHistoryInfoFragment extends LoadingBaseFragment implements IScreenShot {

    /**
     * Set only through the setters below; read when a page is requested and when the row adapter
     * is built.
     */
    public String personId, dataType, tabName;
    /**
     * 历史信息列表
     */
    public PageListView listView;

    /**
     * BOSS页面接口 新接口
     */
    public BossDetailRequestNew requestNew;

    /**
     * Each page request gets a new callback bound to that page's listener.
     */
    private void requestData(int pageIndex, final OnPageDataListener listener) {
        requestNew.bossHistoryInfo(personId, dataType, pageIndex, new BossHistoryInfoFragment$1(this, listener));
    }

    /**
     * Static getter so the response callback can switch the empty view.
     */
    public static PageListView getListView(BossHistoryInfoFragment fragment) {
        return fragment.listView;
    }

    /**
     * Inner class so it can read personId and tabName and call requestData on the enclosing
     * fragment.
     */
    public class ListAdapter implements IPageListAdapter<BossCompanyModel> {

        @Override
        public BridgeBaseAdapter<BossCompanyModel> createAdapter(List<BossCompanyModel> list) {
            BossHistoryInfoAdapter adapter = new BossHistoryInfoAdapter(getContext(), list);
            adapter.setBossId(personId);
            adapter.setTabName(tabName);
            return adapter;
        }

        @Override
        public void requestPageData(int pageIndex, OnPageDataListener listener) {
            requestData(pageIndex, listener);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_boss_history_info;
    }

    @Override
    public List<View> getScreenView() {
        // Both the list and the view with id refreshView are offered for screenshots.
        List<View> views = new ArrayList<>();
        views.add(listView);
        views.add(findViewById(R.id.refreshView));
        return views;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        // requestNew has to exist before intData starts the list, since the first page request
        // uses it.
        requestNew = new BossDetailRequestNew(mActivity);
        listView = (PageListView) findViewById(R.id.list_page);
        listView.setPageLoadingViewBg(R.color.bridge_title_bar);
        // The empty view starts off; the response callback turns it on for failures and for
        // responses without a limit model.
        listView.setShowEmpty(false);
        listView.setShowAllLoad(false);
    }

    @Override
    public void intData() {
        // A new adapter on every call, so calling again after a passed check restarts paging from
        // the beginning.
        ListAdapter adapter = new ListAdapter();
        listView.setPageListAdapter(adapter);
        listView.start();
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
}
