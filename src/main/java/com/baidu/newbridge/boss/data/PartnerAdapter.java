/*
 * Loads a person's partners in one unpaged request and keeps them as company rows. A quiet
 * prefetch at construction only caches them. Selecting the tab shows the cache or, if nothing has
 * been fetched yet, loads with a dialog and puts the result into the shared adapter.
 */
package com.baidu.newbridge.boss.data;

import com.baidu.commonkit.util.ToastUtil;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.newbridge.boss.view.HoldListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class PartnerAdapter extends BaseBossDataAdapter {

    private List<BossCompanyModel> companyList = new ArrayList<>();
    /**
     * Set only on a successful response, so after a failure the next tab selection requests again.
     */
    private boolean fetched;

    public PartnerAdapter(String personId, HoldListView listView, BaseLoadingView loadingView) {
        super(personId, listView, loadingView);
    }

    @Override
    public void loadData() {
        loadPartners(false);
    }

    @Override
    public void restoreData() {
        listView.setLoadAll(false);
        if (fetched) {
            relationAdapter.setData(companyList);
            listView.restoreState();
        } else {
            relationAdapter.clear();
            loadPartners(true);
        }
    }

    @Override
    public void loadMore() {
        // The partner list comes in a single response, so there is never a next page.
        listView.showNoMoreData();
    }

    private void loadPartners(boolean showDialog) {
        // Once fetched, any further load just marks the list as fully loaded.
        if (fetched) {
            listView.showNoMoreData();
            return;
        }
        if (showDialog) {
            loadingView.showLoadDialog();
            listView.setLoadFinished(false);
        }
        request.requestPartners(new NetworkRequestCallBack<List<BossPartnerModel>>() {
            @Override
            public void onSuccess(List<BossPartnerModel> partnerList) {
                fetched = true;
                if (showDialog) {
                    loadingView.dismissLoadDialog();
                }
                // An empty or null list disables the tab and keeps the previous rows.
                if (ListUtil.isEmpty(partnerList)) {
                    setTabCount("partner", 0);
                    setTabEnabled("partner", false);
                } else {
                    setTabCount("partner", partnerList.size());
                    companyList.clear();
                    List<BossCompanyModel> list = convertPartners(partnerList);
                    companyList.addAll(list);
                    // Only a load started from tab selection touches the shared adapter, because
                    // the prefetch may run while another tab is shown.
                    if (showDialog) {
                        listView.finishLoad();
                        relationAdapter.setData(companyList);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (showDialog) {
                    loadingView.dismissLoadDialog();
                    listView.finishLoad();
                }
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Wraps each partner in a company model so the shared list adapter can show it; null or empty
     * input gives an empty list.
     */
    private List<BossCompanyModel> convertPartners(List<BossPartnerModel> partnerList) {
        List<BossCompanyModel> list = new ArrayList<>();
        if (ListUtil.isEmpty(partnerList)) {
            return list;
        }
        BossCompanyModel companyModel;
        for (BossPartnerModel partnerModel : partnerList) {
            companyModel = new BossCompanyModel();
            companyModel.setBossPartnerModel(partnerModel);
            list.add(companyModel);
        }
        return list;
    }
}
