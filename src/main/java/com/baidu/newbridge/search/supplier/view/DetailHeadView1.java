/*
 * Shows one supplier's goods as a grid or a list, loading them page by page with the current
 * filters and switching to empty, claim-empty or unclaimed states as each reply dictates.
 * getHeadTask loads the supplier head first and then calls resetAndLoad for page 1; loadGoodsPage
 * passes each first-page reply to handleGoodsResult, which renders it and decides whether to fetch
 * recommendations and whom to notify. onScrollBottom fetches later pages, guarded by the loading
 * and loadAll flags and by loadGeneration, which resetAndLoad bumps so paging replies from an
 * earlier load are discarded. When a HotWordTask drives a load, failure and completion go to the
 * task, and the pageLoadingListener's show, success and onLoadFailed calls are skipped.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.toast.R;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.GoodsGridAdapter;
import com.baidu.newbridge.GoodsListAdapter;
import com.baidu.newbridge.HotWordTask;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.PhoneGuideDialog;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.SupplierApi;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailHeadModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailRecommendModel;
import com.baidu.newbridge.view.pubu.PuBuView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DetailHeadView1 extends BaseView {

    public SupplierApi goodsApi;
    public PuBuView goodsGridView;
    public SupplierListView goodsListView;
    public View goodsHeaderView;
    public View unclaimedTipView;
    public TextView unclaimedTipText;
    public TextView emptyTipText;
    public View emptyView;
    public View claimEmptyView;
    public TextView emptyActionView;

    public String pid;
    public String word;
    public String entName;

    /**
     * Page most recently requested, 1-based; onScrollBottom advances it before sending the request
     * and steps it back if that request fails or returns a null body.
     */
    public int pageIndex = 1;
    /**
     * Set once no more pages should be fetched: on the last page, on an empty list, or for claim
     * type 1; resetView clears it again.
     */
    public boolean loadAll;
    /**
     * Starts true so onScrollBottom does nothing until the first page reply arrives; each load
     * sets it and each non-stale reply clears it.
     */
    public boolean loading = true;
    /**
     * Bumped on every reload so paging replies from an earlier load are dropped.
     */
    private int loadGeneration;
    public boolean gridMode = true;
    public PageLoadingListener pageLoadingListener;
    /**
     * Both adapters are created on the first non-empty render and are fed every page, so
     * showGridView can switch modes without reloading.
     */
    public GoodsGridAdapter gridAdapter;
    public GoodsListAdapter listAdapter;

    public SupplierDetailRecommendModel recommendModel;
    public SupplierDetailHeadModel detailHead;
    public ClaimStatusListener claimStatusListener;
    public RecommendDataListener recommendDataListener;
    public ClearDataListener clearDataListener;
    /**
     * Filter state shared by both fetch paths; filterGoods replaces it and resetFilters restores
     * the defaults. Zero for filterMin, filterMax or sortType, and empty lists or capital strings,
     * count as no filter in hasActiveFilter.
     */
    public int sortType;
    public List<String> regionCodes, industryCodes;
    public String registerCapitalMin, registerCapitalMax;
    public int filterMin, filterMax;

    public DetailHeadView1(@NonNull Context context) {
        super(context);
    }

    public DetailHeadView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailHeadView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131493051;
    }

    @Override
    public void init(Context context) {
        goodsApi = new SupplierApi(context);
        goodsGridView = findViewById(R.id.goods_grid_view);
        goodsListView = findViewById(R.id.goods_list_view);
        goodsHeaderView = findViewById(R.id.goods_header_view);
        unclaimedTipView = findViewById(R.id.unclaimed_tip_view);
        unclaimedTipText = findViewById(R.id.unclaimed_tip_content_tv);
        emptyTipText = findViewById(R.id.empty_view_tip);
        emptyView = findViewById(R.id.empty);
        claimEmptyView = findViewById(R.id.claim_empty);
        emptyActionView = findViewById(R.id.empty_action_view);
        resetView();
        resetFilters();
        findViewById(R.id.invite_claim_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entName and pid are read when the click happens, so values set after init are
                // the ones sent.
                BARouterModel routerModel = new BARouterModel("claim");
                routerModel.setPage("submit");
                routerModel.addParams("companyName", entName);
                routerModel.addParams("pid", pid);
                RouterUtils.route(getContext(), routerModel);
                StatisticsUtil.onEvent("supplier_detail", "商品服务-我是企业主前往认领 点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        emptyActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BARouterModel routerModel = new BARouterModel("supplier");
                // With no search word the supplier search page opens; otherwise the supplier list
                // opens with the word passed as searchKey.
                if (TextUtils.isEmpty(word)) {
                    routerModel.setPage("search");
                } else {
                    routerModel.setPage("list");
                    routerModel.addParams("searchKey", word);
                    StatisticsUtil.onEvent("supplier_detail", "搜索企业商品-搜索空态-找供应商-点击");
                }
                RouterUtils.route(getContext(), routerModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Replaces every filter, restarts at page 1 and reloads without a task, so pageLoadingListener
     * shows its loading state. The lists are stored by reference, so a later resetFilters clears
     * the caller's lists too.
     */
    public void filterGoods(List<String> regionCodes, List<String> industryCodes, String registerCapitalMin,
                            String registerCapitalMax, int filterMin, int filterMax, int sortType) {
        this.regionCodes = regionCodes;
        this.industryCodes = industryCodes;
        this.registerCapitalMin = registerCapitalMin;
        this.registerCapitalMax = registerCapitalMax;
        this.filterMin = filterMin;
        this.filterMax = filterMax;
        this.pageIndex = 1;
        this.sortType = sortType;
        resetAndLoad(pageIndex, null);
    }

    public boolean isLoadAll() {
        return loadAll;
    }

    public SupplierDetailHeadModel getDetailHead() {
        return detailHead;
    }

    public void setClaimStatusListener(ClaimStatusListener claimStatusListener) {
        this.claimStatusListener = claimStatusListener;
    }

    public void setClearDataListener(ClearDataListener clearDataListener) {
        this.clearDataListener = clearDataListener;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setPageLoadingListener(PageLoadingListener pageLoadingListener) {
        this.pageLoadingListener = pageLoadingListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setRecommendDataListener(RecommendDataListener recommendDataListener) {
        this.recommendDataListener = recommendDataListener;
    }

    /**
     * Only toggles which container is visible; both adapters already hold the same items, so no
     * fetch is needed.
     */
    public void showGridView(boolean grid) {
        gridMode = grid;
        if (gridMode) {
            goodsListView.setVisibility(GONE);
            goodsGridView.setVisibility(VISIBLE);
        } else {
            goodsGridView.setVisibility(GONE);
            goodsListView.setVisibility(VISIBLE);
        }
    }

    public void showGuideFillInPhoneDialog() {
        final PhoneGuideDialog guideFillInDialog = new PhoneGuideDialog(getContext(), pid, true, "supplier_detail");
        guideFillInDialog.show();
    }

    /**
     * Fetches page pageIndex + 1 with the current filters. Example: after page 2 is shown, a
     * scroll requests page 3; if that fails pageIndex goes back to 2 and the next scroll asks for
     * page 3 again. The callback hears of failures and of reaching the last page, where it
     * receives the claim type, and otherwise is not called.
     */
    public void onScrollBottom(ResultCallback<Integer> callback) {
        if (loadAll || loading) {
            return;
        }
        loading = true;
        pageIndex++;
        // Captured so a reply arriving after resetAndLoad has bumped loadGeneration is ignored;
        // the reload has already reset pageIndex and loading, and the stale reply must not touch
        // them.
        final int generation = loadGeneration;
        goodsApi.loadGoods(pageIndex, pid, word, sortType, registerCapitalMin, registerCapitalMax,
                filterMin, filterMax, industryCodes, regionCodes, new ResultCallback<SupplierDetailGoodsModel>() {
                    @Override
                    public void onError(int errNo, String errMsg) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        loading = false;
                        pageIndex--;
                        callback.onFail(errMsg);
                    }

                    @Override
                    public void onSuccess(SupplierDetailGoodsModel model) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        loading = false;
                        // A null body counts as a failure: the page is stepped back and the
                        // callback gets a service-error message.
                        if (model == null) {
                            pageIndex--;
                            callback.onFail("服务异常");
                            return;
                        }
                        // Last page: further scrolling stops, yet the list still passes through
                        // renderGoods, where an empty list on a page above 1 leaves the shown
                        // items untouched.
                        if (model.isPageLoadAll() || ListUtil.isEmpty(model.getList())) {
                            loadAll = true;
                            callback.onSuccess(model.getClaimType());
                            showListView(model);
                        }
                        renderGoods(model, pageIndex);
                    }
                });
    }

    public HotWordTask getHeadTask() {
        // The task loads the head first and only then the first goods page, passing itself along
        // so it completes or fails only after the goods, and for some claim types the
        // recommendations, have arrived.
        return new HotWordTask() {
            @Override
            public void execute() {
                // Keeps a reference to the task, since inside the callback below this refers to
                // the callback.
                HotWordTask task = this;
                goodsApi.loadDetailHead(pid, new ResultCallback<SupplierDetailHeadModel>() {
                    @Override
                    public void onSuccess(SupplierDetailHeadModel supplierDetailHeadModel) {
                        if (supplierDetailHeadModel == null) {
                            onFail("服务异常");
                            return;
                        }
                        // Stored before the goods load so handleGoodsResult can copy its claim
                        // type onto the goods reply.
                        detailHead = supplierDetailHeadModel;
                        pageIndex = 1;
                        resetAndLoad(pageIndex, task);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        task.onFail(errorMsg);
                    }
                });
            }
        };
    }

    public SupplierDetailRecommendModel getRecommendModel() {
        return recommendModel;
    }

    /**
     * Order matters: bumping loadGeneration invalidates in-flight paging replies, and setting
     * loading stops onScrollBottom from starting a page while the reload is pending.
     */
    public final void resetAndLoad(int page, HotWordTask task) {
        loadGeneration++;
        loading = true;
        resetView();
        loadGoodsPage(page, task);
    }

    /**
     * Hides every state view and clears loadAll; adapter data stays until the next page-1 render
     * replaces it through setData.
     */
    public final void resetView() {
        loadAll = false;
        goodsHeaderView.setVisibility(GONE);
        unclaimedTipView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        claimEmptyView.setVisibility(GONE);
        goodsGridView.setVisibility(GONE);
        goodsListView.setVisibility(GONE);
    }

    public final void loadGoodsPage(final int page, final HotWordTask task) {
        // The listener's loading indicator is shown only for loads not driven by a task.
        if (task == null && pageLoadingListener != null) {
            pageLoadingListener.show();
        }
        goodsApi.loadGoods(page, pid, word, sortType, registerCapitalMin, registerCapitalMax, filterMin, filterMax, industryCodes,
                regionCodes, new ResultCallback<SupplierDetailGoodsModel>() {
                    @Override
                    public void onError(int errNo, String errMsg) {
                        loading = false;
                        if (task != null) {
                            task.onFail(errMsg);
                            return;
                        }
                        if (pageLoadingListener != null) {
                            pageLoadingListener.onLoadFailed(errNo, errMsg);
                        }
                        // A first-page load tells clearDataListener on both failure and success,
                        // after pageLoadingListener has been told.
                        if (page == 1 && clearDataListener != null) {
                            clearDataListener.onClearData();
                        }
                    }

                    @Override
                    public void onSuccess(final SupplierDetailGoodsModel model) {
                        loading = false;
                        // A null reply is passed to the task as a failure; without a task nothing
                        // further is reported.
                        if (model == null) {
                            if (task != null) {
                                task.onFail("服务异常");
                            }
                            return;
                        }
                        // Runs for tasked and untasked loads alike; handleGoodsResult settles task
                        // completion itself, so the task path returns right after it.
                        handleGoodsResult(model, task, page);
                        if (task != null) {
                            return;
                        }
                        if (pageLoadingListener != null) {
                            pageLoadingListener.success();
                        }
                        if (page == 1 && clearDataListener != null) {
                            clearDataListener.onClearData();
                        }
                    }
                });
    }

    /**
     * Restores default filters and page without reloading; the code lists are emptied in place
     * rather than replaced.
     */
    public final void resetFilters() {
        pageIndex = 1;
        sortType = 0;
        registerCapitalMin = null;
        registerCapitalMax = null;
        filterMin = 0;
        filterMax = 0;
        if (!ListUtil.isEmpty(industryCodes)) {
            industryCodes.clear();
        }
        if (!ListUtil.isEmpty(regionCodes)) {
            regionCodes.clear();
        }
    }

    public final void handleGoodsResult(final SupplierDetailGoodsModel model, final HotWordTask task, final int page) {
        // Once the head is loaded its claim type overrides the one in the goods reply, and every
        // branch below depends on that value.
        if (detailHead != null) {
            model.setClaimType(detailHead.getClaimType());
        }
        renderGoods(model, page);
        // Claim type 1: recommendations are fetched and task completion waits for them, the
        // unclaimed hint appears when there are items, and paging stops after this page.
        if (model.getClaimType() == 1) {
            loadRecommend(task);
            if (!ListUtil.isEmpty(model.getList())) {
                showUnclaimedHint(model);
            }
            loadAll = true;
        } else {
            // Any other claim type sends 0 to claimStatusListener.
            if (claimStatusListener != null) {
                claimStatusListener.onClaimStatusChanged(0);
            }
            // On the last page the header appears; claim type 2 also fetches recommendations and
            // leaves task completion to them, while other types complete the task here.
            if (model.isPageLoadAll() || ListUtil.isEmpty(model.getList())) {
                loadAll = true;
                showListView(model);
                if (model.getClaimType() == 2) {
                    loadRecommend(task);
                } else if (task != null) {
                    task.onComplete();
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.onLoadComplete();
                }
                return;
            }
            // More pages remain: a task completes, or the listener is told more can load.
            if (task != null) {
                task.onComplete();
            } else if (pageLoadingListener != null) {
                pageLoadingListener.onLoadMore();
            }
        }
    }

    public final void loadRecommend(final HotWordTask task) {
        // Always requests recommendation page 1 for the current pid.
        goodsApi.loadRecommendData(pid, 1, new ResultCallback<SupplierDetailRecommendModel>() {
            @Override
            public void onSuccess(SupplierDetailRecommendModel model) {
                recommendModel = model;
                // The result reaches recommendDataListener only when no task is waiting; otherwise
                // the task completes and getRecommendModel gives its caller the data. In both the
                // success and failure paths pageLoadingListener gets onLoadComplete.
                if (task != null) {
                    task.onComplete();
                } else if (recommendDataListener != null) {
                    recommendDataListener.onRecommendData(recommendModel);
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.onLoadComplete();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (task != null) {
                    task.onFail(errorMsg);
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.onLoadComplete();
                }
            }
        });
    }

    /**
     * Reveals the goods header only when the reply holds items; it never hides it, since resetView
     * does that.
     */
    public final void showListView(SupplierDetailGoodsModel model) {
        if (!ListUtil.isEmpty(model.getList())) {
            goodsHeaderView.setVisibility(VISIBLE);
        }
    }

    public final void renderGoods(SupplierDetailGoodsModel model, int page) {
        // An empty page above 1 is ignored, keeping the items already shown. An empty first page
        // shows the claim-empty view for claim type 3, otherwise the empty view with a message
        // chosen in order: active filters, then no search word, then the word itself; only the
        // last two show the action button.
        if (ListUtil.isEmpty(model.getList())) {
            if (page != 1) {
                return;
            }
            if (model.getClaimType() == 3) {
                claimEmptyView.setVisibility(VISIBLE);
                goodsGridView.setVisibility(GONE);
                goodsListView.setVisibility(GONE);
            } else {
                if (hasActiveFilter()) {
                    emptyTipText.setText("没有找到相关商品/服务\n修改筛选条件试试吧");
                    emptyActionView.setVisibility(GONE);
                } else if (TextUtils.isEmpty(word)) {
                    emptyTipText.setText("当前企业暂无相关商品");
                    emptyActionView.setVisibility(VISIBLE);
                } else {
                    emptyTipText.setText("当前企业暂无相关商品，推荐查看其他「" + word + "」供应商");
                    emptyActionView.setVisibility(VISIBLE);
                    StatisticsUtil.onEventShow("supplier_detail", "搜索企业商品-搜索空态-展现");
                }
                emptyView.setVisibility(VISIBLE);
                goodsGridView.setVisibility(GONE);
                goodsListView.setVisibility(GONE);
            }
            return;
        }
        emptyView.setVisibility(GONE);
        if (gridMode) {
            goodsGridView.setVisibility(VISIBLE);
            goodsListView.setVisibility(GONE);
        } else {
            goodsListView.setVisibility(VISIBLE);
            goodsGridView.setVisibility(GONE);
        }
        // Each item gets this view's pid before reaching the adapters.
        for (SupplierDetailGoodsItemModel item : model.getList()) {
            item.setPid(pid);
        }

        // The first non-empty render creates the adapter with this list whatever the page; later
        // page-1 renders reset the view and replace the data, and other pages append.
        if (gridAdapter == null) {
            gridAdapter = new GoodsGridAdapter(getContext(), model.getList());
            goodsGridView.setAdapter(gridAdapter);
        } else {
            if (page == 1) {
                goodsGridView.resetView();
                gridAdapter.setData(model.getList());
            } else {
                gridAdapter.appendData(model.getList());
            }
        }

        if (listAdapter == null) {
            listAdapter = new GoodsListAdapter(getContext(), model.getList());
            goodsListView.setAdapter(listAdapter);
        } else {
            if (page == 1) {
                goodsListView.resetView();
                listAdapter.setData(model.getList());
            } else {
                listAdapter.appendData(model.getList());
            }
        }
    }

    public final void showUnclaimedHint(SupplierDetailGoodsModel model) {
        // Example: a total of 25 gives a message that 15 items are not shown; a total of 10 or
        // less gives the plain unclaimed message. Either way claimStatusListener receives 8.
        if (model.getTotal() > 10) {
            unclaimedTipText.setText("当前企业未认领，剩余" + (model.getTotal() - 10) + "项商品未展示");
        } else {
            unclaimedTipText.setText("当前企业未认领");
        }
        if (claimStatusListener != null) {
            claimStatusListener.onClaimStatusChanged(8);
        }
        unclaimedTipView.setVisibility(VISIBLE);
    }

    /**
     * A non-zero sortType also counts as active, so a changed sort alone gets the adjust-filters
     * empty message and no action button.
     */
    public final boolean hasActiveFilter() {
        return !ListUtil.isEmpty(regionCodes) || !ListUtil.isEmpty(industryCodes)
                || !TextUtils.isEmpty(registerCapitalMin) || !TextUtils.isEmpty(registerCapitalMax)
                || filterMin != 0 || filterMax != 0 || sortType != 0;
    }

    /**
     * show, success and onLoadFailed come only from loads without a task, and onLoadMore only when
     * more pages remain on such a load; onLoadComplete comes from handleGoodsResult on the last
     * page and from loadRecommend.
     */
    public interface PageLoadingListener {
        void show();

        void success();

        void onLoadFailed(int errNo, String errMsg);

        void onLoadMore();

        void onLoadComplete();
    }

    public interface RecommendDataListener {
        void onRecommendData(SupplierDetailRecommendModel model);
    }

    /**
     * Receives 0 from handleGoodsResult for claim types other than 1, and 8 from
     * showUnclaimedHint.
     */
    public interface ClaimStatusListener {
        void onClaimStatusChanged(int visible);
    }

    public interface ClearDataListener {
        void onClearData();
    }

}
