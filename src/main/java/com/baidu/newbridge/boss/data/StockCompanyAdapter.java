/*
 * Pages through the companies a person holds. holdList keeps only the latest page response, which
 * decides the next page number and whether loading is done. companyList accumulates every page's
 * rows, converted to company models. The construction prefetch only fills companyList; with
 * isLoadMore set, responses also go to the shared list adapter. personName, once known, is stamped
 * on each hold model.
 */
package com.baidu.newbridge.boss.data;

import com.baidu.commonkit.util.ToastUtil;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.model.PersonHoldListModel;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.HoldListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class StockCompanyAdapter extends BaseBossDataAdapter {

    private PersonHoldListModel holdList;
    private List<BossCompanyModel> companyList = new ArrayList<>();
    private String personName;

    public StockCompanyAdapter(String personId, HoldListView listView, BaseLoadingView loadingView) {
        super(personId, listView, loadingView);
    }

    @Override
    public void loadData() {
        // Background prefetch: no dialog and no change to the shared adapter.
        loadHoldPage(false, false);
    }

    @Override
    public void restoreData() {
        listView.setLoadAll(false);
        if (holdList == null) {
            relationAdapter.clear();
            loadHoldPage(true, true);
        } else {
            // Redisplay path: with a null model, addHoldList shows the accumulated rows, or shows
            // no more data if there are none.
            addHoldList((PersonHoldListModel) null);
            listView.restoreState();
        }

    }

    @Override
    public void loadMore() {
        loadHoldPage(false, true);
    }

    public void setPersonName(String name) {
        this.personName = name;
        // Rows loaded before the name arrived are updated here; later rows get the name in
        // convertToCompanies.
        if (!ListUtil.isEmpty(companyList)) {
            for (BossCompanyModel companyModel : companyList) {
                companyModel.getPersonHoldModel().setName(name);
            }
        }
    }

    private void loadHoldPage(boolean showDialog, boolean isLoadMore) {
        if (isLoadAll()) {
            listView.showNoMoreData();
            return;
        }
        // getPage gives 0 before any response, so the first request asks for page 1.
        final int next = getPage() + 1;
        if (showDialog) {
            loadingView.showLoadDialog();
        }
        if (isLoadMore) {
            listView.setLoadFinished(false);
        }
        request.requestHoldCompanies(next, new NetworkRequestCallBack<PersonHoldListModel>() {
            @Override
            public void onSuccess(PersonHoldListModel holdListModel) {
                if (holdListModel == null) {
                    onFail("服务异常");
                    return;
                }
                // Replaced, not merged, so getPage and isLoadAll reflect this latest page.
                holdList = holdListModel;
                if (showDialog) {
                    loadingView.dismissLoadDialog();
                }
                holdList.calculateLoadAll();
                setTabCount("stock", holdListModel.getTotal());
                if (isLoadMore) {
                    listView.finishLoad();
                    // 有数据时记载更多，没数据不记载
                    if (next == 1 && ListUtil.isEmpty(holdListModel.getList())) {
                        setTabEnabled("stock", false);
                    } else {
                        addHoldList(holdListModel);
                    }
                } else {
                    // The prefetch keeps rows without showing them; restoreData shows them later.
                    List<BossCompanyModel> list = convertToCompanies(holdListModel);
                    companyList.addAll(list);
                }
            }

            @Override
            public void onFail(String message) {
                if (showDialog) {
                    loadingView.dismissLoadDialog();
                }
                if (isLoadMore) {
                    listView.finishLoad();
                }
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * A non-empty page is appended to both the adapter and companyList. An empty or null page
     * instead resets the adapter to companyList, if companyList has rows.
     */
    private void addHoldList(PersonHoldListModel holdListModel) {
        if (holdListModel == null && ListUtil.isEmpty(companyList)) {
            listView.showNoMoreData();
            return;
        }
        List<BossCompanyModel> list = convertToCompanies(holdListModel);
        if (!ListUtil.isEmpty(list)) {
            relationAdapter.addData(list);
            companyList.addAll(list);
        } else {
            // 当前页没数据
            if (!ListUtil.isEmpty(companyList)) {
                relationAdapter.setData(companyList);
            }
        }
    }

    private List<BossCompanyModel> convertToCompanies(PersonHoldListModel holdListModel) {
        List<BossCompanyModel> list = new ArrayList<>();
        if (holdListModel == null && ListUtil.isEmpty(companyList)) {
            return list;
        }
        // A null model or an empty page yields an empty list.
        if (holdListModel == null || ListUtil.isEmpty(holdListModel.getList())) {
            return list;
        }
        BossCompanyModel companyModel;
        for (PersonHoldModel holdModel : holdListModel.getList()) {
            companyModel = new BossCompanyModel();
            companyModel.setPersonHoldModel(holdModel);
            // personName is still null if the head info has not arrived yet.
            holdModel.setName(personName);
            list.add(companyModel);
        }
        return list;
    }

    private int getPage() {
        if (holdList == null) {
            return 0;
        }
        return holdList.getPage();
    }

    /**
     * Nothing loaded yet counts as not finished, so the first request is always allowed.
     */
    private boolean isLoadAll() {
        if (holdList == null) {
            return false;
        }
        return holdList.isLoadAll();
    }
}
