/*
 * Builds a person's detail page on one list view: a head view, three tabs ("releation", "stock",
 * "partner") each backed by its own loader, and a footer notice. A task manager collects the head
 * view's info and partner tasks plus the relation loader's company task. The page loading view
 * stays up until the manager reports completion or an error. Scroll-to-bottom and tab selection
 * are routed to the loader of the selected tab. All tabs draw into one shared list adapter, so a
 * tab switch must redisplay that tab's own rows.
 */
package com.baidu.newbridge.boss.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.newbridge.boss.adapter.RelationListAdapter;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.BossReleationView;
import com.baidu.newbridge.boss.view.BossTabView;
import com.baidu.newbridge.boss.view.HoldListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.utils.company.CompanyListener;
import com.baidu.newbridge.utils.company.CompanyTaskManger;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.listview.ListScrollListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BossDataManger {

    private CompanyTaskManger taskManager;
    /**
     * Keyed by the same tab keys passed to the tab view, so the selected tab key finds its loader.
     */
    private volatile Map<String, BaseBossDataAdapter> adapters = new HashMap<>();
    private Context context;
    private HoldListView listView;
    private BossTabView tabView;
    private List<BossCompanyModel> companyList = new ArrayList<>();
    private RelationListAdapter relationAdapter;
    private EndPageLoad endPageListener;

    public interface EndPageLoad {
        void pageLoadEnd();
    }

    /**
     * Order matters: initTasks creates the task manager that the head view and the tabs then add
     * their tasks to.
     */
    public BossDataManger(Context context, String personId, HoldListView listView, BaseLoadingView loadingView) {
        this.context = context;
        this.listView = listView;
        initTasks(loadingView);
        initHeadView(personId, listView);
        initTabs(personId, listView, loadingView);
    }

    public void setEndPageLoad(EndPageLoad endPageListener) {
        this.endPageListener = endPageListener;
    }

    /**
     * The tasks registered during construction are started here, not in the constructor.
     */
    public void startTasks() {
        taskManager.start();
    }

    private void initTasks(BaseLoadingView loadingView) {
        taskManager = new CompanyTaskManger();
        taskManager.setListener(new CompanyListener() {
            @Override
            public void onComplete() {
                // On completion the page loader is hidden and the list's loading state ends before
                // the optional end-of-page callback fires.
                loadingView.setPageLoadingViewGone();
                listView.finishLoad();
                if (endPageListener != null) {
                    endPageListener.pageLoadEnd();
                }
            }

            @Override
            public void onError(Object error) {
                // The error object is cast to String, so task failures must report a String
                // message.
                loadingView.showPageErrorView((String) error);
            }
        });
        loadingView.showPageLoadingView();
    }

    private void initHeadView(String personId, HoldListView listView) {
        listView.setListScrollListener(new ListScrollListener() {
            @Override
            public void onScrollBottom() {
                // tabView is assigned later, in initTabs; this runs only on a scroll event, after
                // construction has finished.
                BaseBossDataAdapter adapter = adapters.get(tabView.getSelectTab());
                if (adapter != null) {
                    adapter.loadMore();
                }
            }
        });
        BossHeadView headView = new BossHeadView(context);
        headView.setPersonId(personId);
        listView.setHeadView(headView);
        listView.setFootView(createWarningText());
        // Once head info arrives, the person's name is passed to the stock loader, which stamps it
        // on its rows.
        headView.setOnHeadInfoSuccessListener(model -> updateStockName(model));
        taskManager.addTask(headView.getBossInfoTask());
        taskManager.addTask(headView.getBossPartnerTask());
    }

    /**
     * Relies on the "stock" entry being the StockCompanyAdapter put in the map by initTabs.
     */
    private void updateStockName(BossInfoModel.PersonHeadModel model) {
        ((StockCompanyAdapter) adapters.get("stock")).setPersonName(model.getPersonName());
    }

    private void initTabs(String personId, HoldListView listView, BaseLoadingView loadingView) {
        View subTabView = LayoutInflater.from(context).inflate(R.layout.view_boss_subtab_horizontal_layout, null);
        tabView = new BossTabView(context);
        tabView.addTabWithSubView("releation", "关联企业", subTabView);
        tabView.addTab("stock", "控股企业");
        tabView.addTab("partner", "合作伙伴");
        tabView.selectTab("releation");
        tabView.build();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
        tabView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        listView.setPopView(tabView);
        tabView.setOnTabSelectListener(tabKey -> onTabSelected(listView, tabKey));
        relationAdapter = new RelationListAdapter(context, companyList);
        // Set before any loader is built, because the base constructor reads this adapter back
        // from the list view.
        listView.setAdapter(relationAdapter);// 所有adapter公用一个
        ReleationCompanyAdapter rAdapter = new ReleationCompanyAdapter(personId, listView, loadingView);
        BossReleationView filterView = subTabView.findViewById(R.id.sub);
        initFilterTabs(filterView);
        rAdapter.setFilterView(filterView);
        filterView.setOnTabSelectListener((filter, name) -> filterRelation(rAdapter, filter, name));
        // Only the relation loader's company task joins the task manager; the stock and partner
        // loaders fetch on their own.
        taskManager.addTask(rAdapter.getCompanyTask());
        adapters.put("releation", rAdapter);
        adapters.put("stock", new StockCompanyAdapter(personId, listView, loadingView));
        adapters.put("partner", new PartnerAdapter(personId, listView, loadingView));
        // Each loader starts its background fetch here; HashMap iteration gives no fixed order
        // among the three.
        loadAllTabs();
    }

    private void onTabSelected(HoldListView listView, String tabKey) {
        BaseBossDataAdapter adapter = adapters.get(tabKey);
        if (adapter != null) {
            // The chosen loader refills the shared adapter before the list view reacts to the tab
            // change.
            adapter.restoreData();
        }
        listView.onTabChanged();
        // 埋点
        if ("releation".equals(tabKey)) {
            TrackUtil.track("app_50500", "relate_company_click");
        } else if ("stock".equals(tabKey)) {
            TrackUtil.track("app_50500", "stock_hold_company_click");
        } else {
            // Any key other than the first two is tracked as a partner click.
            TrackUtil.track("app_50500", "partner_click");
        }
    }

    private static void filterRelation(ReleationCompanyAdapter adapter, String filter, String trackName) {
        adapter.setFilter(filter);
        TrackUtil.trackWithParam("app_50500", "relate_company_filter_click", "type", trackName);
    }

    private void initFilterTabs(BossReleationView filterView) {
        // These keys match the company types that ReleationCompanyAdapter requests by.
        filterView.addTab("all", "全部", true);
        filterView.addTab("legal", "担任法定代表人", false);
        filterView.addTab("stock", "担任股东", false);
        filterView.addTab("director", "担任高管", false);
        filterView.selectTab("all");
    }

    private void loadAllTabs() {
        for (Map.Entry<String, BaseBossDataAdapter> entry : adapters.entrySet()) {
            entry.getValue().loadData();
        }
    }

    private TextView createWarningText() {
        TextView view = new TextView(context);
        view.setText("    上述信息根据互联网公开信息整合而成，可能存在一定滞后或偏差的情况，如您认为该信息侵犯了您的合法权益，您可以将完整、合法的书面权利证明发送至privacy@company.example，谢谢。");
        view.setTextColor(Color.parseColor("#858585"));
        view.setTextSize(11f);
        // 17dp of padding on the left, top and right, and 19dp at the bottom.
        int margin = ScreenUtil.dip2px(context, 17.0F);
        view.setPadding(margin, margin, margin, ScreenUtil.dip2px(context, 19.0F));
        return view;
    }
}
