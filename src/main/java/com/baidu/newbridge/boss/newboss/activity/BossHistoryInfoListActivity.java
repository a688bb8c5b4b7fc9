/*
 * Reads a person id from the intent, closing the screen if it is empty, then requests that
 * person's "historyinfo" navigation and builds one tab and one BossHistoryInfoFragment for each
 * child category whose total is above zero. SelectTabView draws the tab strip and BATabAdapter
 * swaps fragments in the content container. Each forwards selections to the other, and every
 * selection re-centers the chosen tab inside the horizontal scroll view. The request callback
 * writes to requestNew, selectTabView and tabAdapter, so initActivity sets them up first. The
 * long-screenshot button captures the tab strip followed by the current fragment's views.
 */
package com.baidu.newbridge.boss.newboss.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.boss.newboss.fragment.BossHistoryInfoFragment;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;

import java.util.ArrayList;
import java.util.List;

public class BossHistoryInfoListActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent key read in initActivity; a missing or empty value closes the activity before
     * anything else is built.
     */
    public static final String INTENT_PERSON_ID = "personId";

    public String personId;
    public PageLoadingView pageLoadingView;
    public BossDetailRequestNew requestNew;
    public SelectTabView selectTabView;
    /**
     * Tab id to open first: it starts as getBAOriTab(), and if that is empty initData sets it to
     * the first category that gets a tab.
     */
    public String selectTab;
    public HorizontalScrollView scrollView;
    public BATabAdapter tabAdapter;
    /**
     * Decides whether initData shows the loading view. It is cleared only after a successful load,
     * so retries after a failure still show loading.
     */
    public boolean showLoading = true;

    @Override
    public void initActivity() {
        setTitleText("历史信息");
        setTitleRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.title_logo), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        requestNew = new BossDetailRequestNew(this);
        personId = getStringParam(INTENT_PERSON_ID);
        // With no person id there is nothing to request, so the activity returns before the views
        // or the adapter are set up.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        selectTab = getBAOriTab();
        initPageLoadingView();
        initTabView();
        initAdapter();
    }

    private void initAdapter() {
        // Fragments go into boss_content_container, and the change listener mirrors adapter-side
        // tab changes back onto the strip so both stay on the same tab.
        tabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.boss_content_container);
        tabAdapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String tabName) {
                if (selectTabView != null) {
                    selectTabView.selectItem(tabName);
                }
            }
        });
        // Each time a tab's fragment is shown, a show event is tracked under that tab's name.
        tabAdapter.addOnTabShowListener(tabName -> tabShowTrace(tabName));
    }

    private void initPageLoadingView() {
        pageLoadingView = findViewById(R.id.loading_view);
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view reruns the whole navigation request and rebuilds the tabs
                // from the new response.
                initData();
            }
        });
    }

    private void initTabView() {
        scrollView = findViewById(R.id.tab_scrollView);
        selectTabView = findViewById(R.id.select_tab);
        selectTabView.setAutoWidth(true);
        selectTabView.setStyle(com.baidu.xin.aiqicha.R.color.stock_select_tab,
                com.baidu.xin.aiqicha.R.drawable.bg_boss_tab_select_line_2);
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String tab) {
                // initTabView runs before initAdapter, so the adapter can still be null here. Once
                // it exists, a strip selection switches the fragment and re-centers the strip on
                // the adapter's current tab.
                if (tabAdapter != null) {
                    tabAdapter.changeTab(tab);
                    scrollCenter(tabAdapter.getCurrentTab());
                }
            }
        });
    }

    @Override
    public void initData() {
        if (showLoading) {
            pageLoadingView.showLoadingView();
        }
        requestNew.requestNavigation(personId, "historyinfo", new NetworkRequestCallBack<List<CompanyServiceModel>>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                pageLoadingView.showErrorView(errMsg);
            }

            @Override
            public void onSuccess(List<CompanyServiceModel> companyServiceModelList) {
                // An empty list, or a null first entry, is handled like a failed request: the
                // error view shows a generic service-error message.
                if (ListUtil.isEmpty(companyServiceModelList)) {
                    onFail(-1, "服务异常");
                    return;
                }
                CompanyServiceModel companyServiceModel = companyServiceModelList.get(0);
                if (companyServiceModel == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                List<CompanyServiceModel.CompanyServiceChildren> childrenList = companyServiceModel.getChildren();
                if (!ListUtil.isEmpty(childrenList)) {
                    for (CompanyServiceModel.CompanyServiceChildren companyServiceChildren : childrenList) {
                        int count = NumberUtils.parserInt(companyServiceChildren.getTotal());
                        // Categories whose parsed total is not above zero get neither a tab nor a
                        // fragment.
                        if (count > 0) {
                            BossHistoryInfoFragment fragment = new BossHistoryInfoFragment();
                            fragment.setPersonId(personId);
                            fragment.setDataType(companyServiceChildren.getId());
                            fragment.setTabName(companyServiceChildren.getName());
                            // The label is the name, a space, then the count passed through
                            // NumberUtils.maxNumber with 99. tabShowTrace relies on that space to
                            // recover the bare name.
                            String tabName = companyServiceChildren.getName() + " " + NumberUtils.maxNumber(count, 99);
                            selectTabView.addData(companyServiceChildren.getId(), tabName, 0, 19);
                            tabAdapter.addTabModule(companyServiceChildren.getId(), fragment);
                            // The first category that gets a tab becomes the default only when no
                            // original tab was supplied.
                            if (TextUtils.isEmpty(selectTab)) {
                                selectTab = companyServiceChildren.getId();
                            }
                        }
                    }
                }
                selectTabView.setSize(14, 14, 16, 2, 40);
                // The strip and the adapter are both pointed at the same tab, and then the strip
                // scrolls so that tab is centered.
                selectTabView.selectItem(selectTab);
                tabAdapter.changeTab(selectTab);
                scrollCenter(tabAdapter.getCurrentTab());
                pageLoadingView.setViewGone();
                if (showLoading) {
                    showLoading = false;
                }
            }
        });
    }

    private void scrollCenter(final int position) {
        // Posted so that it runs after layout, when the children's screen positions and widths are
        // known.
        selectTabView.post(new Runnable() {
            @Override
            public void run() {
                View view = selectTabView.getChildAt(position);
                // A position with no matching child, for example an out-of-range index, leaves the
                // scroll unchanged.
                if (view == null) {
                    return;
                }
                // 当前view在屏幕中的位置
                int[] currentLocation = new int[2];
                view.getLocationOnScreen(currentLocation);
                // 第一个view在屏幕中的位置
                int[] firstLocation = new int[2];
                // Measuring from child 0 makes the difference the tab's offset within the strip,
                // whatever the strip's current scroll.
                selectTabView.getChildAt(0).getLocationOnScreen(firstLocation);
                // 当前view的left距离第一个view的left的差距
                int diff = currentLocation[0] - firstLocation[0];
                // 横向滚动的中点值
                int scrollCenter = scrollView.getMeasuredWidth() / 2;
                scrollCenter -= view.getWidth() / 2;
                // Example: scroll view 400 wide, tab 80 wide, tab 300 from the first one, so this
                // scrolls to 300 - (200 - 40) = 140.
                diff -= scrollCenter;
                // 滚动至指定坐标
                scrollView.smoothScrollTo(diff, 0);
            }
        });
    }

    @Override
    public void onTitleRightTvClick() {
        // The title's right icon starts the long-screenshot flow, which gathers its views through
        // getScreenView.
        ModuleHandler.openLongScreen(this, null, null);
    }

    @Override
    public List<View> getScreenView() {
        // The screenshot order is the tab strip first, then whatever the current fragment reports.
        List<View> viewList = new ArrayList<>();
        viewList.add(scrollView);
        // The cast holds because initData only ever registers BossHistoryInfoFragment instances
        // with the adapter.
        BossHistoryInfoFragment fragment = (BossHistoryInfoFragment) tabAdapter.getCurrentFragment();
        if (fragment != null && fragment.getScreenView() != null) {
            viewList.addAll(fragment.getScreenView());
        }
        return viewList;
    }

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_boss_history_info_list;
    }

    @Override
    public String getUBCPageName() {
        // Page name under which this screen's UBC tracking events are reported.
        return "person_enterprises_his";
    }

    private void tabShowTrace(String name) {
        try {
            // The strip's label includes the count, so only the part before the first space is
            // tracked: a label "Name 12" is sent as "Name". Any exception is caught so that
            // tracking cannot break tab switching.
            String tabName = selectTabView.getTabText(name);
            if (!TextUtils.isEmpty(tabName) && tabName.contains(" ")) {
                tabName = tabName.substring(0, tabName.indexOf(" "));
            }
            UBCTrackUtils.traceShow(this, "page_tab", "name", tabName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
