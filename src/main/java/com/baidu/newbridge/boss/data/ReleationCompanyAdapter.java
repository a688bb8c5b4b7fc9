/*
 * Serves the relation tab, whose filter bar picks one of four company types: "all", "legal",
 * "stock" or "director". Each type is paged separately and cached in resultCache. Only responses
 * for the current filter are pushed into the shared list adapter, so switching filters shows
 * cached rows or starts that type's first page. The first "all" page is fetched by a task run
 * through the page's task manager, while loadData prefetches the other three types at
 * construction.
 */
package com.baidu.newbridge.boss.data;

import com.baidu.commonkit.util.ToastUtil;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.view.BossReleationView;
import com.baidu.newbridge.boss.view.HoldListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.utils.company.CompanyTask;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReleationCompanyAdapter extends BaseBossDataAdapter {

    private BossReleationView filterView;
    /**
     * Per-type result holding its row list, its current page and whether all pages are loaded;
     * later pages are merged in by updateCache.
     */
    private Map<String, BossCompanyListModel> resultCache = new HashMap<>();
    /**
     * Entries are removed on both success and failure, so the type can be requested again.
     */
    private Set<String> loadingTypes = new HashSet<>();
    private String currentFilter = "all";

    /**
     * Its callbacks report the outcome back through finish or fail.
     */
    private CompanyTask companyTask = new CompanyTask() {
        @Override
        public void execute() {
            loadAllCompanies();
        }
    };

    public ReleationCompanyAdapter(String personId, HoldListView listView, BaseLoadingView loadingView) {
        super(personId, listView, loadingView);
    }

    public void setFilterView(BossReleationView filterView) {
        this.filterView = filterView;
    }

    /**
     * "all" is left out because companyTask loads it.
     */
    @Override
    public void loadData() {
        loadCompanyType("stock");
        loadCompanyType("director");
        loadCompanyType("legal");
    }

    @Override
    public void restoreData() {
        loadType(currentFilter);
    }

    /**
     * With no cached rows, including an empty cached list, the shared adapter is cleared and the
     * type is requested. If that type is already fully loaded, the request step just shows no more
     * data instead.
     */
    private void loadType(String type) {
        listView.setLoadAll(false);
        List<BossCompanyModel> list = getCompanyList(type);
        if (ListUtil.isEmpty(list)) {
            relationAdapter.clear();
            loadCompanyType(type);
        } else {
            relationAdapter.setData(list);
            listView.restoreState();
        }
    }

    public void setFilter(String filter) {
        currentFilter = filter;
        loadType(currentFilter);
    }

    @Override
    public void loadMore() {
        loadCompanyType(currentFilter);
    }

    public CompanyTask getCompanyTask() {
        return companyTask;
    }

    private void loadAllCompanies() {
        // With nothing cached, getPage gives 0, so this requests page 1.
        final int page = getPage("all") + 1;
        request.requestAllCompanies(page, new NetworkRequestCallBack<BossCompanyListModel>() {
            @Override
            public void onSuccess(BossCompanyListModel result) {
                if (result == null) {
                    onFail("服务异常");
                    return;
                }
                result.calculateLoadAll();
                // Stored as-is rather than merged, so the cache holds just this response.
                resultCache.put("all", result);
                // An empty first page disables the tab; otherwise the rows are shown only while
                // "all" is the current filter.
                if (page == 1 && ListUtil.isEmpty(result.getList())) {
                    setTabEnabled("releation", false);
                } else if (isCurrentFilter("all")) {
                    addCompanies(page, result.getList());
                }
                if (result.getTotal() == 0) {
                    setTabEnabled("releation", false);
                }
                setTabCount("releation", result.getTotal());
                if (filterView != null) {
                    filterView.setTabCount("all", result.getTotal());
                }
                // The empty view is shown whenever this response has no rows, whatever the filter.
                if (ListUtil.isEmpty(result.getList())) {
                    listView.showEmptyView();
                }
                listView.finishLoad();
                companyTask.finish();
            }

            @Override
            public void onFail(String errMsg) {
                companyTask.fail(errMsg);
            }
        });
    }

    /**
     * Requests the next page of one type; its rows are shown only if that type is still the
     * current filter when the response arrives.
     */
    private void loadCompanyType(final String type) {
        if (isLoadAll(type)) {
            listView.showNoMoreData();
            return;
        }
        // A request already in flight for this type is not sent again.
        if (!loadingTypes.add(type)) {
            return;
        }
        int page = getPage(type);
        final int next = page + 1;
        // The dialog appears only for the first page of the filter on screen. For example, the
        // construction prefetch of "stock" while "all" is selected shows none.
        if (isCurrentFilter(type) && next == 1) {
            loadingView.showLoadDialog();
        }
        listView.setLoadFinished(false);
        NetworkRequestCallBack<BossCompanyListModel> callBack = new NetworkRequestCallBack<BossCompanyListModel>() {
            @Override
            public void onSuccess(BossCompanyListModel result) {
                loadingTypes.remove(type);
                if (result == null) {
                    onFail("服务异常");
                    return;
                }
                result.calculateLoadAll();
                // The first response becomes the cached model; later ones are merged into it by
                // updateData.
                updateCache(type, result);
                if (isCurrentFilter(type)) {
                    // Page 1 replaces the adapter's rows; later pages append just this response's
                    // rows.
                    addCompanies(next, result.getList());
                }
                if (filterView != null) {
                    filterView.setTabCount(type, result.getTotal());
                }
                // Dismissed on every response, whether or not this call showed the dialog.
                loadingView.dismissLoadDialog();
                listView.finishLoad();
            }

            @Override
            public void onFail(String errMsg) {
                loadingTypes.remove(type);
                ToastUtil.showToast(errMsg);
                loadingView.dismissLoadDialog();
                listView.finishLoad();
            }
        };
        // Any other type sends no request.
        switch (type) {
            case "all":
                request.requestAllCompanies(next, callBack);
                break;
            case "legal":
                request.requestLegalCompanies(next, callBack);
                break;
            case "stock":
                request.requestStockCompanies(next, callBack);
                break;
            case "director":
                request.requestDirectorCompanies(next, callBack);
                break;
        }
    }

    private void addCompanies(int page, List<BossCompanyModel> companies) {
        if (page == 1) {
            relationAdapter.setData(companies);
        } else {
            relationAdapter.addData(companies);
        }
    }

    private boolean isCurrentFilter(String type) {
        if (type.equals(currentFilter)) {
            return true;
        }
        return false;
    }

    private List<BossCompanyModel> getCompanyList(String type) {
        BossCompanyListModel model = resultCache.get(type);
        if (model == null) {
            return null;
        }
        return model.getList();
    }

    private int getPage(String type) {
        BossCompanyListModel model = resultCache.get(type);
        if (model == null) {
            return 0;
        }
        return model.getPage();
    }

    private boolean isLoadAll(String type) {
        BossCompanyListModel model = resultCache.get(type);
        if (model == null) {
            return false;
        }
        return model.isLoadAll();
    }

    private void updateCache(String type, BossCompanyListModel result) {
        BossCompanyListModel model = resultCache.get(type);
        if (model == null) {
            resultCache.put(type, result);
        } else {
            model.updateData(result);
        }
    }
}
