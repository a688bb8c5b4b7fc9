/*
 * Runs a monitor screen with three paged lists, for all, company and person entries, switched by a
 * tab bar. Each list gets a count header, kept in countViews under its tab key, and an indicator
 * view tagged with the same key. Selecting a tab shows the matching indicator, records the click
 * and hands the key to the presenter. Pay status and pay success switch the SVIP display on every
 * count header at once, and updateNum routes a count to the header for a given key.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import android.view.View;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.MonitorListView;
import com.baidu.newbridge.MonitorPresenter;
import com.baidu.newbridge.PayManager;
import com.baidu.newbridge.PayStatusCallback;
import com.baidu.newbridge.PaySuccessListener;
import com.baidu.newbridge.R;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.TrackUtils;
import com.baidu.newbridge.common.BaseFragment;
import com.baidu.newbridge.monitor.view.count.MonitorCountView;
import com.baidu.newbridge.order.pay.manger.PayType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorFragment extends BaseFragment implements MonitorListView {

    /**
     * Tab keys serve as tags on lists and indicators, as keys in countViews and as tab ids, so
     * they must match across all of these.
     */
    public static final String TAG_ALL = "all";
    public static final String TAG_COMPANY = "company";
    public static final String TAG_PERSON = "person";
    public MonitorPresenter presenter;
    public PageListView allListView;
    public PageListView companyListView;
    public PageListView personListView;
    public SelectTabView tabView;
    public Map<String, MonitorCountView> countViews = new HashMap<>();
    public List<PageListView> listViews = new ArrayList<>();
    public List<View> tagViews = new ArrayList<>();

    /**
     * Registers the header under its tab key so updateNum and the pay callbacks can reach it; a
     * second call with the same key replaces the map entry.
     */
    public final MonitorCountView createCountView(String tab) {
        MonitorCountView monitorCountView = new MonitorCountView(context);
        countViews.put(tab, monitorCountView);
        return monitorCountView;
    }

    public final void initAllList() {
        allListView = rootView.findViewById(R.id.list_all);
        allListView.addHeadView(createCountView(TAG_ALL));
        allListView.setTag(TAG_ALL);
        listViews.add(allListView);
        View allTag = rootView.findViewById(R.id.tagField);
        allTag.setTag(TAG_ALL);
        tagViews.add(allTag);
    }

    @Override
    public PageListView getAllListView() {
        return allListView;
    }

    @Override
    public PageListView getCompanyListView() {
        return companyListView;
    }

    @Override
    public PageListView getPersonListView() {
        return personListView;
    }

    public final void initCompanyList() {
        companyListView = rootView.findViewById(R.id.list_company);
        companyListView.addHeadView(createCountView(TAG_COMPANY));
        companyListView.setTag(TAG_COMPANY);
        listViews.add(companyListView);
        View field = rootView.findViewById(R.id.tagField1);
        field.setTag(TAG_COMPANY);
        tagViews.add(field);
    }

    public final void initPersonList() {
        personListView = rootView.findViewById(R.id.list_person);
        personListView.setTag(TAG_PERSON);
        personListView.addHeadView(createCountView(TAG_PERSON));
        listViews.add(personListView);
        View field = rootView.findViewById(R.id.tagField2);
        field.setTag(TAG_PERSON);
        tagViews.add(field);
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void init() {
        // Order matters: the presenter exists before the tab listener can call it, and the three
        // lists are built before initEmptyViews and initPayListeners walk listViews and
        // countViews.
        presenter = new MonitorPresenter(context, this);
        initAllList();
        initCompanyList();
        initPersonList();
        initEmptyViews();
        initTabs();
        initPayListeners();
    }

    public final void initPayListeners() {
        PayManager.getInstance().checkPayStatus(PayType.MONITOR, false, new PayStatusCallback() {
            @Override
            public void onResult(int status, boolean vipValid) {
                // A status of 2 hides the SVIP display on all three headers; any other status
                // shows it.
                for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
                    entry.getValue().showSVIP(status != 2);
                }
            }
        });
        for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
            // Each header gets its own listener, but a payment through any one of them hides the
            // SVIP display on all headers.
            entry.getValue().setOnPayListener(new PaySuccessListener() {
                @Override
                public void onPaySuccess() {
                    for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
                        entry.getValue().showSVIP(false);
                    }
                }
            });
        }
    }

    public final void initTabs() {
        tabView = rootView.findViewById(R.id.tabView);
        tabView.addData(TAG_ALL, "全部");
        tabView.addData(TAG_COMPANY, "企业");
        tabView.addData(TAG_PERSON, "人员");
        tabView.setSize(14, 14, 0, 0, 40);
        tabView.selectBold(false);
        tabView.setOnTabSelectListener(this::onTabSelected);
        tabView.selectItem(TAG_ALL);
    }

    public final void onTabSelected(String tab) {
        for (View view : tagViews) {
            // Matches each indicator's tag to the key; INVISIBLE rather than GONE keeps hidden
            // indicators' space in the layout.
            if (StringUtil.isEquals(tab, view.getTag().toString())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        TrackUtils.onEventWithParam("monitor", "监控列表-筛选项点击", "tab", tab);
        presenter.selectTab(tab);
    }

    public final void initEmptyViews() {
        for (PageListView listView : listViews) {
            listView.setEmpty("暂无符合条件的监控对象", "请重新选择筛选条件或添加新的企业");
            listView.setLoadingImg(R.drawable.monitor_empty_list_icon);
        }
    }

    public void refreshList() {
        // Guards against calls before init has created the presenter.
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_monitor_view;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void updateNum(String type, int num) {
        // type must be one of the three tab keys; any other key finds no header, and setCount then
        // throws a NullPointerException.
        MonitorCountView view = countViews.get(type);
        view.setCount(num);
    }
}
