/*
 * Shows the companies linked to one person as a strip of tabs, one per company category that has a
 * positive count, with each tab showing a fragment of that category's list. initActivity reads the
 * person id and wires up the loading view, the tab strip and the tab adapter. initData then asks
 * for the "unioncomp" navigation data and builds one BossUnionCompanyFragment per category. The
 * tab strip and the adapter each push tab changes to the other so they stay in step, and each
 * selection scrolls the strip to center the chosen tab. For long screenshots, the tab strip is
 * returned followed by the current fragment's views.
 */
package com.baidu.newbridge.boss.newboss.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.boss.newboss.fragment.BossUnionCompanyFragment;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.dialog.NormalNoticeDialog;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Boss详情,关联企业
 */
public class BossUnionCompanyListActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent key for the person whose linked companies are listed; an empty or missing value makes
     * initActivity finish the activity before any view is wired.
     */
    public static final String INTENT_PERSON_ID = "personId";
    public HorizontalScrollView scrollView;
    public SelectTabView selectTabView;
    public PageLoadingView pageLoadingView;
    public BossDetailRequestNew requestNew;
    public BATabAdapter tabAdapter;
    public String personId;
    public String selectTab;
    /**
     * True until the first successful load, so only the first load and retries before it show the
     * full-page loading view.
     */
    public boolean showLoading = true;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_union_company_list;
    }

    @Override
    public void initActivity() {
        setTitleText("关联企业");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        requestNew = new BossDetailRequestNew(this);
        personId = getStringParam(INTENT_PERSON_ID);
        // Tab asked for by the caller; when empty, onSuccess falls back to the first category that
        // has a positive count.
        selectTab = getBAOriTab();
        // Returning here skips all view and adapter setup, so nothing else in the activity is
        // initialized without a person id.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        initPageLoadingView();
        initTabView();
        initAdapter();
    }

    private void initAdapter() {
        tabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.ll_fragment_layout);
        // Adapter tab changes update the strip's selection, while onTabChange pushes strip
        // selections to the adapter, keeping both in step.
        tabAdapter.setOnTabChangeListener(this::selectTabViewItem);
        tabAdapter.addOnTabShowListener(this::traceTabShow);
    }

    private void initPageLoadingView() {
        pageLoadingView = (PageLoadingView) findViewById(com.baidu.crm.splash.R.id.loading_view);
        pageLoadingView.setOnErrorViewClickListener(this::onRetryClick);
    }

    private void initTabView() {
        scrollView = findViewById(R.id.hsv);
        selectTabView = findViewById(R.id.tab_view);
        selectTabView.setAutoWidth(true);
        selectTabView.setStyle(R.color.stock_select_tab,
                R.drawable.bg_boss_tab_select_line_2);
        selectTabView.setOnTabSelectListener(this::onTabChange);
    }

    private void onTabChange(String tab) {
        if (tabAdapter != null) {
            tabAdapter.changeTab(tab);
            scrollCenter(tabAdapter.getCurrentTab());
        }
    }

    private void scrollCenter(final int itemPosition) {
        // Posted so the scroll runs after layout, when child positions and widths are measured.
        selectTabView.post(() -> scrollToTab(itemPosition));
    }

    /**
     * Scrolls the strip so the tab sits in the middle. With a 360px viewport and an 80px tab,
     * marginLeft is 140. With the tab at screen x 500 and the first tab at x 20, the distance is
     * 340, which leaves the tab's left edge 140px into the viewport.
     */
    private void scrollToTab(int position) {
        View itemView = selectTabView.getChildAt(position);
        if (itemView == null) {
            return;
        }
        int[] itemLocation = new int[2];
        itemView.getLocationOnScreen(itemLocation);
        int[] firstTabViewLocation = new int[2];
        selectTabView.getChildAt(0).getLocationOnScreen(firstTabViewLocation);
        int screenWidth = scrollView.getMeasuredWidth();
        int itemWidth = itemView.getWidth();
        int marginLeft = screenWidth / 2 - itemWidth / 2;
        // Measuring from the first tab cancels out the current scroll offset, giving the tab's
        // absolute x inside the strip.
        int distance = itemLocation[0] - firstTabViewLocation[0] - marginLeft;
        scrollView.smoothScrollTo(distance, 0);
    }

    private void setTabNotice() {
        // Adds info icons to the two role tabs; tapping one opens a dialog that explains that
        // role.
        selectTabView.showTabRightIcon("legalperson", R.drawable.icon_notice, 13, 13, -1, this::showLegalPersonNotice);
        selectTabView.showTabRightIcon("personfinalbenefit", R.drawable.icon_notice, 13, 13, -1, this::showFinalBenefitNotice);
    }

    private void showLegalPersonNotice(View v) {
        String title = "法定代表人";
        String notice = "本处“法定代表人”代指一类角色，在不同企业类型中有不同命名。如针对普通企业主体，本处指代法定代表人；针对分支机构/事业单位等，指代负责人；针对合伙企业，指代执行事务合伙人；针对个体工商户，指代经营者等。";
        new NormalNoticeDialog().show(context, title, notice);
    }

    private void showFinalBenefitNotice(View v) {
        String title = "最终受益人";
        String notice = "最终受益人为疑似直接或间接拥有25%及以上公司股权的自然人或企业。未能穿透识别出≥25%公司股权或者表决权的自然人时，将视法定代表人为最终受益人。仅供用户参考，该成果并不代表爱企查的任何明示、暗示之观点或保证。";
        new NormalNoticeDialog().show(context, title, notice);
    }

    @Override
    public void initData() {
        if (showLoading) {
            pageLoadingView.showLoadingView();
        }
        requestNew.requestNavigation(personId, "unioncomp", new NetworkRequestCallBack<List<CompanyServiceModel>>() {
            @Override
            public void onSuccess(List<CompanyServiceModel> companyServiceModels) {
                // An empty reply or a null first element is sent to onFail, which shows the error
                // view with retry.
                if (ListUtil.isEmpty(companyServiceModels)) {
                    onFail(-1, "服务异常");
                    return;
                }
                CompanyServiceModel company = companyServiceModels.get(0);
                if (company == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                List<CompanyServiceModel.CompanyServiceChildren> childrenList = company.getChildren();
                if (!ListUtil.isEmpty(childrenList)) {
                    for (CompanyServiceModel.CompanyServiceChildren children : childrenList) {
                        // Categories whose total parses to zero or less get no tab and no
                        // fragment.
                        int total = NumberUtils.parserInt(children.getTotal());
                        if (total <= 0) {
                            continue;
                        }
                        BossUnionCompanyFragment fragment = new BossUnionCompanyFragment();
                        fragment.setPersonId(personId);
                        fragment.setTabName(children.getName());
                        fragment.setDataType(children.getId());

                        // The count is capped through NumberUtils.maxNumber at 99. The space
                        // before it is what tabShowTrace splits on to trace only the name.
                        String tabTitle = children.getName() + " " + NumberUtils.maxNumber(total, 99);
                        selectTabView.addData(children.getId(), tabTitle, 0, 19);
                        tabAdapter.addTabModule(children.getId(), fragment);
                        // With no requested tab, the first category that was kept becomes the
                        // selected one.
                        if (TextUtils.isEmpty(selectTab)) {
                            selectTab = children.getId();
                        }
                    }
                }
                selectTabView.setSize(14, 14, 16, 2, 40);
                // Selection is applied to the strip, then the adapter, then the strip is centered,
                // and only after every tab has been added.
                selectTabView.selectItem(selectTab);
                tabAdapter.changeTab(selectTab);
                scrollCenter(tabAdapter.getCurrentTab());
                pageLoadingView.setViewGone();

                if (showLoading) {
                    showLoading = false;
                }
                // Runs after the tabs exist so the icons can attach to them.
                setTabNotice();
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Shows the message in the error view, and clicking it calls onRetryClick.
                pageLoadingView.showErrorView(errMsg);
            }
        });

    }

    @Override
    public String getUBCPageName() {
        return "person_enterprises";
    }

    @Override
    public int getNavigationBarColorResId() {
        return R.color._FFF5F5F5;
    }

    @Override
    public void onTitleRightTvClick() {
        // The title's right icon is the long-screenshot button.
        ModuleHandler.openLongScreen(this, null, null);
    }

    /**
     * The cast holds because the adapter is only ever given BossUnionCompanyFragment instances.
     */
    @Override
    public List<View> getScreenView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(scrollView);
        BossUnionCompanyFragment fragment = (BossUnionCompanyFragment) tabAdapter.getCurrentFragment();
        if (fragment != null && fragment.getScreenView() != null) {
            viewList.addAll(fragment.getScreenView());
        }
        return viewList;
    }


    private void traceTabShow(String tab) {
        tabShowTrace(tab);
    }

    /**
     * Tracking errors are caught and printed so they cannot break tab display.
     */
    private void tabShowTrace(String tab) {
        try {
            String name = selectTabView.getTabText(tab);
            String title = name;
            // Only the tab name before the count suffix is traced
            if (!TextUtils.isEmpty(name) && name.contains(" ")) {
                title = name.substring(0, name.indexOf(" "));
            }
            UBCTrackUtils.traceShow(this, "page_tab", "name", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onRetryClick(View v) {
        initData();
    }

    private void selectTabViewItem(String tab) {
        if (selectTabView != null) {
            selectTabView.selectItem(tab);
        }
    }
}
