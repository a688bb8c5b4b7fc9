/*
 * Shows a person's associated companies as a row of sub-tabs over a stack of list views, with one
 * BossUnionCompanyListView per tab inside listLayout. init wires up the tab bar and the loading
 * views, and starts fetching pay-dialog data. requestData needs personId set through setPersonId
 * first; it fetches the "unioncomp" navigation and builds a tab and a list for each child entry
 * with a positive total. The selected tab key, selectSubTab, is the shared state: showListView,
 * isHasRights and getScreenView each find the matching child by comparing its tag with this key.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossUnionCompanyView extends BaseView {

    public BossDetailRequestNew requestNew;

    public BossSubTabView subTabView;
    public AddFrameLayout listLayout;
    /**
     * Key of the current tab, which is also the tag of its list view; it stays empty until the
     * first successful load picks a tab or a tab is clicked.
     */
    public String selectSubTab;
    public BossUnionCompanyListFootView footView;
    public PayDialogModel payDialogModel;
    public PageLoadingView pageLoadingView;
    public ViewLoading viewLoading;
    public String personId;
    /**
     * Becomes true once requestData finishes, on success or failure; nothing here sets it back to
     * false.
     */
    public boolean isScreenAble = false;
    /**
     * Id of the first tab that had data on load; resetSelectTab returns to it.
     */
    public String defaultSelectTab;
    public SubTitleDataEmptyListener dataEmptyListener;

    public BossUnionCompanyView(@NonNull Context context) {
        super(context);
    }

    public BossUnionCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossUnionCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_union_company;
    }

    @Override
    public void init(Context context) {
        requestNew = new BossDetailRequestNew(context);
        subTabView = findViewById(R.id.sub_tab_view);
        listLayout = findViewById(R.id.list_layout);
        footView = new BossUnionCompanyListFootView(context);
        subTabView.setPaddingTop(6);
        subTabView.setBackgroundRes(R.drawable.bg_boss_releation_subtab_new);
        subTabView.setTestColor(R.color.boss_releation_sub_tab_text_new_color);
        subTabView.setTextSize(12);
        pageLoadingView = findViewById(R.id.page_loading_view);
        viewLoading = findViewById(com.baidu.crm.splash.R.id.loading_view);
        // Sets the empty-state text up front ("no associated companies"), so a later showEmptyView
        // call shows it without passing any text.
        pageLoadingView.showEmptyBlackView("暂无关联企业", null, null);
        // A tab click records the key, swaps the visible list and reports the click with the tab's
        // title.
        subTabView.setOnTabSelectListener((tabKey, subTitle) -> onTabSelected(tabKey, subTitle));
        requestPayDialogData(new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {
                // Caching the model means later requestPayDialogData calls answer from memory
                // instead of the network.
                BossUnionCompanyView.this.payDialogModel = payDialogModel;
                footView.setPayViewData(payDialogModel);
            }
        });
        pageLoadingView.setOnErrorViewClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after an error uses the full-page loader, not the inline one.
                requestData(false);
            }
        });
    }

    private void onTabSelected(String tabKey, String subTitle) {
        selectSubTab = tabKey;
        showListView(tabKey);
        UBCTrackUtils.traceClick(getContext(), "about_tab_type", "name", subTitle);
    }

    /**
     * 表示该视图是否有权限
     */
    public boolean isHasRights() {
        // Treats every child of listLayout as a BossUnionCompanyListView. If no child's tag
        // matches selectSubTab, as before the first load, the result is false.
        int count = listLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            BossUnionCompanyListView itemView = (BossUnionCompanyListView) listLayout.getChildAt(i);
            if (itemView != null) {
                String dataType = (String) itemView.getTag();
                if (StringUtil.isEquals(selectSubTab, dataType)) {
                    return itemView.isHasRights();
                }
            }
        }
        return false;
    }


    /**
     * 请求数据
     *
     * @param limit true 时显示局部加载，否则显示整页加载
     */
    public void requestData(boolean limit) {
        if (limit) {
            viewLoading.showLoading();
        } else {
            pageLoadingView.showLoadingView();
        }
        // Only one loader is shown, chosen by limit; both callbacks hide viewLoading, so either
        // one clears it.
        requestNew.requestNavigation(personId, "unioncomp", new NetworkRequestCallBack<List<CompanyServiceModel>>() {

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Set on failure as well, so the screen counts as settled even when the load
                // errored.
                isScreenAble = true;
                viewLoading.setVisibility(GONE);
                pageLoadingView.showErrorView(errMsg);
            }

            @Override
            public void onSuccess(List<CompanyServiceModel> list) {
                viewLoading.setVisibility(GONE);
                if (!ListUtil.isEmpty(list)) {
                    pageLoadingView.setViewGone();
                    // Only the first top-level model is read; its children become the tabs.
                    CompanyServiceModel model = list.get(0);
                    boolean isEmpty = true;
                    if (model != null && !ListUtil.isEmpty(model.getChildren())) {
                        for (CompanyServiceModel.CompanyServiceChildren children : model.getChildren()) {
                            // Example: totals "0", "12" and "3" give two tabs. Since selectSubTab
                            // starts empty, the id of the "12" entry becomes both the selected and
                            // the default tab.
                            int count = NumberUtils.parserInt(children.getTotal());
                            if (count > 0) {
                                isEmpty = false;
                                // Only the first tab with data is chosen, and only when nothing is
                                // selected yet, so an existing selection survives.
                                if (TextUtils.isEmpty(selectSubTab)) {
                                    selectSubTab = children.getId();
                                    defaultSelectTab = children.getId();
                                }
                                // The tab gets the parsed count and a flag that is true only when
                                // getAvailable() equals 1.
                                subTabView.addSubTabView(children.getId(), children.getName(), count, children.getAvailable() == 1);
                                BossUnionCompanyListView listView = new BossUnionCompanyListView(getContext());
                                listView.setRelationCompanyView(BossUnionCompanyView.this);
                                listView.setPersonId(personId);
                                listView.setDataType(children.getId());
                                listView.setSubTitle(children.getName());
                                // The tag carries the tab id, which is how every lookup in this
                                // class finds the list that belongs to a tab.
                                listView.setTag(children.getId());
                                // addViewInLayout adds the child without requesting a new layout
                                // pass. Each list fills the frame, and showListView decides which
                                // one is current.
                                listLayout.addViewInLayout(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            }
                        }
                        if (isEmpty) {
                            showEmptyView();
                        } else {
                            // The tab bar and the list stack are both moved to the selection,
                            // keeping them in step.
                            subTabView.select(selectSubTab);
                            showListView(selectSubTab);
                        }
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
                isScreenAble = true;
            }
        });
    }

    /**
     * Reached for a null or empty list, a first model without children, or children whose totals
     * are all 0 or below; the listener lets the host react to having no data.
     */
    private void showEmptyView() {
        viewLoading.setVisibility(GONE);
        pageLoadingView.showEmptyView();
        if (dataEmptyListener != null) {
            dataEmptyListener.onEmptyListener();
        }
    }

    /**
     * 显示对应的列表
     */
    public void showListView(String tabKey) {
        int count = listLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            BossUnionCompanyListView itemView = (BossUnionCompanyListView) listLayout.getChildAt(i);
            if (itemView != null) {
                // Each list is told whether it is the current one; only lists whose tag equals
                // tabKey get true.
                itemView.showCurrentView(StringUtil.isEquals(tabKey, (String) itemView.getTag()));
            }
        }
        tabShowTrace(tabKey);
    }

    private void tabShowTrace(String subTabKey) {
        try {
            // Example: "Investment 12" is reported as "Investment". Any exception is caught and
            // printed, so a tracking failure never stops a tab switch.
            String title = subTabView.getText(subTabKey);
            // 只上报空格前的标题部分
            if (!TextUtils.isEmpty(title) && title.contains(" ")) {
                title = title.substring(0, title.indexOf(" "));
            }
            UBCTrackUtils.traceShow(getContext(), "company_list", "name", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPayDialogModel(PayDialogModel payDialogModel) {
        this.payDialogModel = payDialogModel;
    }

    /**
     * 重置tab
     */
    public void resetSelectTab() {
        // Goes back to the first tab from the last load. If no load found data, this is null.
        selectSubTab = defaultSelectTab;
        subTabView.select(selectSubTab);
    }

    /**
     * 请求支付弹窗数据，已有数据时直接回调
     */
    public void requestPayDialogData(NetworkRequestCallBack<PayDialogModel> listener) {
        // With a cached model the callback runs at once, on the caller's thread, and no request is
        // made.
        if (payDialogModel == null) {
            new PayRequest(getContext()).requestPayDialog(PayType.BOSS.getType(), null, listener);
        } else {
            listener.onSuccess(payDialogModel);
        }
    }

    public List<View> getScreenView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(subTabView);
        int count = listLayout.getChildCount();
        // The tab bar is always in the result. The selected list's inner list view is added only
        // when a tab is selected and a child's tag matches it.
        if (!TextUtils.isEmpty(selectSubTab)) {
            for (int i = 0; i < count; i++) {
                BossUnionCompanyListView itemView = (BossUnionCompanyListView) listLayout.getChildAt(i);
                String tag = (String) itemView.getTag();
                if (tag != null && tag.equals(selectSubTab)) {
                    viewList.add(itemView.getListView());
                }
            }
        }
        return viewList;
    }

    public String getSelectSubTab() {
        return selectSubTab;
    }

    public BossUnionCompanyListFootView getFootView() {
        return footView;
    }

    /**
     * Sends the tabs back to the default, marks every list for refresh, shows the default list and
     * closes an open pay dialog. It does not call requestData itself.
     */
    public void restartRequest() {
        resetSelectTab();
        for (int i = 0; i < listLayout.getChildCount(); i++) {
            BossUnionCompanyListView listView = (BossUnionCompanyListView) listLayout.getChildAt(i);
            if (listView != null) {
                listView.setRefresh(true);
            }
        }
        showListView(selectSubTab);
        if (footView != null) {
            PayDialog payDialog = footView.getPayDialog();
            if (payDialog != null && payDialog.isShow()) {
                payDialog.dismiss();
            }
        }
    }

    public void selectTab(String key) {
        subTabView.select(key);
    }

    /**
     * True once a tab key is set, either by a load that found data or by a tab selection.
     */
    public boolean hasSubTitleData() {
        return !TextUtils.isEmpty(selectSubTab);
    }

    public void setDataEmptyListener(SubTitleDataEmptyListener dataEmptyListener) {
        this.dataEmptyListener = dataEmptyListener;
    }

    public PayDialogModel getPayDialogModel() {
        return payDialogModel;
    }

    /**
     * Called from showEmptyView whenever a load finds no tab with data.
     */
    public interface SubTitleDataEmptyListener {
        void onEmptyListener();
    }
}
