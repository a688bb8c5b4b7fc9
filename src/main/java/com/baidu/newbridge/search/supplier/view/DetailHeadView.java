/*
 * Shows the goods of one supplier below its detail header: it loads the header record, then pages
 * through the supplier's goods in a waterfall grid or a list, with empty states and end-of-list
 * footers. Loading starts from the task returned by getHeadTask, which fetches the header by pid
 * and then page 1 of goods. filterGoods reloads page 1 with new filters, and onScrollBottom
 * appends later pages. Each goods reply goes through setGoodsData, which fills both adapters
 * through setData and, depending on the claim type, may also fetch recommendations. curPage,
 * isLoading, isLoadAll and loadGeneration are shared by all three paths, and pid and request must
 * be set before any of them runs.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.search.supplier.adapter.SupplierGoodsAdapter;
import com.baidu.newbridge.search.supplier.adapter.SupplierGoodsListAdapter;
import com.baidu.newbridge.search.supplier.dialog.GuideFillInPhoneDialog;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsItemModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailHeadModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailRecommendModel;
import com.baidu.newbridge.search.supplier.request.SupplierRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.pubu.PuBuView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 供应商详情头部视图
 */
public class DetailHeadView extends BaseView {

    /**
     * Used only by reloads that run without a CompanyTask; a task-driven load reports through the
     * task instead. showViewLoading is called when more pages remain, and hideViewLoading once
     * everything is loaded or the recommendation request ends.
     */
    public interface PageLoadingListener {
        void show();

        void success();

        void failed(int code, String msg);

        void showViewLoading();

        void hideViewLoading();
    }

    public interface ShowRecommendDataListener {
        void showRecommendData(SupplierDetailRecommendModel model);
    }

    /**
     * Receives 0 whenever a goods reply's claim type is not 1, and 8 when the unclaimed footer is
     * shown.
     */
    public interface ClaimStatusListener {
        void claimListener(int type);
    }

    /**
     * Called after a page-1 reload without a task, on success as well as on failure.
     */
    public interface ClearDataListener {
        void clearData();
    }

    public TextView count;
    public TextView emptyMsg;
    public TextView emptyBtnTv;
    /**
     * Footer shown once the last page of a normal listing is reached; allClaim is the footer for
     * the claim-type-1 case.
     */
    public View all;
    public View allClaim;
    public View empty;
    public View emptyMain;
    public PuBuView gridView;
    public SupplierListView listView;

    /**
     * Current filter values, sent with every goods request, including the later pages fetched by
     * onScrollBottom, so paging keeps the same filter.
     */
    public List<String> catList, brandList;
    public String pid, word, entName;
    public int startNum, hasPrice, orderField;
    public String startPrice, endPrice;
    public PageLoadingListener pageLoadingListener;
    public ShowRecommendDataListener recommendDataListener;
    public ClaimStatusListener claimStatusListener;
    public ClearDataListener clearDataListener;
    /**
     * Page of the last goods request. onScrollBottom raises it before requesting and lowers it
     * again if the request fails.
     */
    public int curPage = 1;
    public SupplierRequest request;
    public SupplierDetailHeadModel detailHead;
    public SupplierDetailRecommendModel recommendModel;
    /**
     * isLoading starts true, so scroll-to-bottom events are ignored until the first goods reply
     * arrives.
     */
    public boolean isLoadAll, isLoading = true, showGridView = true;
    /**
     * Bumped on every reload so paging replies from an earlier load are dropped.
     */
    private int loadGeneration;
    public SupplierGoodsAdapter adapter;
    public SupplierGoodsListAdapter goodsListAdapter;

    public DetailHeadView(@NonNull Context context) {
        super(context);
    }

    public DetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SupplierDetailHeadModel getDetailHead() {
        return detailHead;
    }

    /**
     * Each call builds a new task. startTask needs request and pid, so init must have run and
     * setPid must have been called. The task only succeeds or fails after the goods request, and
     * sometimes the recommendation request, has finished.
     */
    public CompanyTask getHeadTask() {
        return new CompanyTask() {
            @Override
            public void startTask() {
                // Inside the callback below, this refers to the callback itself, so the task is
                // captured here for the later onTaskFail and onTaskSuccess calls.
                final CompanyTask task = this;
                request.headInfo(pid, new NetworkRequestCallBack<SupplierDetailHeadModel>() {
                    @Override
                    public void onSuccess(SupplierDetailHeadModel model) {
                        // A null header is handled like a network failure, so the task fails with
                        // the same message path.
                        if (model == null) {
                            onFail("服务异常");
                            return;
                        }
                        detailHead = model;
                        // Goods always restart from page 1 after a header load, whatever page was
                        // reached before.
                        curPage = 1;
                        requestGoodsList(curPage, task);
                    }

                    @Override
                    public void onFail(String error) {
                        task.onTaskFail(error);
                    }
                });
            }
        };
    }

    public SupplierDetailRecommendModel getRecommendModel() {
        return recommendModel;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.activity_supplier_list_head;
    }

    @Override
    public void init(Context context) {
        request = new SupplierRequest(context);
        gridView = findViewById(R.id.puBuView);
        listView = findViewById(R.id.supplier_list_view);
        all = findViewById(R.id.all);
        allClaim = findViewById(R.id.all_claim);
        count = findViewById(R.id.count);
        emptyMsg = findViewById(R.id.empty_msg);
        empty = findViewById(com.baidu.crm.splash.R.id.empty);
        emptyMain = findViewById(R.id.empty_main);
        emptyBtnTv = findViewById(R.id.empty_btn);
        // resetView touches the views found above, so it has to come after those lookups.
        resetView();
        resetFilter();
        // Opens the claim submit page for the current company, using entName and pid as they are
        // at click time.
        findViewById(R.id.claim_tv).setOnClickListener(v -> {
            BARouterModel model = new BARouterModel("claim");
            model.setPage("submit");
            model.addParams("companyName", entName);
            model.addParams("pid", pid);
            BARouter.start(getContext(), model);
        });
        emptyBtnTv.setOnClickListener(v -> {
            BARouterModel model = new BARouterModel("supplier");
            // With no search word the button opens the supplier search page; with a word it opens
            // the supplier list for that word.
            if (TextUtils.isEmpty(word)) {
                model.setPage("search");
            } else {
                model.setPage("list");
                model.addParams("searchKey", word);
            }
            BARouter.start(getContext(), model);
        });
    }

    public boolean isLoadAll() {
        return isLoadAll;
    }

    /**
     * Fetches the next page with the current filters. back hears onSuccess only when the last page
     * arrives, carrying the claim type, and onFail on any failure; a normal middle page only
     * updates the adapters.
     */
    public void onScrollBottom(final NetworkRequestCallBack<Integer> back) {
        // Skips the request while another one is in flight or after the end has been reached, so
        // one scroll can't start two requests for the same page.
        if (isLoadAll || isLoading) {
            return;
        }
        isLoading = true;
        curPage++;
        // If filterGoods or a header load bumps loadGeneration before this reply arrives, the
        // reply is dropped. It then leaves curPage and isLoading untouched, because the reload has
        // already reset them.
        final int generation = loadGeneration;
        request.supplierGoods(curPage, pid, word, orderField, startPrice, endPrice, startNum, hasPrice, brandList, catList,
                new NetworkRequestCallBack<SupplierDetailGoodsModel>() {
                    @Override
                    public void onSuccess(SupplierDetailGoodsModel model) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        isLoading = false;
                        if (model == null) {
                            // The page is rolled back so the next scroll retries it: from curPage
                            // 3, a scroll requests 4, and a failure returns curPage to 3.
                            curPage--;
                            back.onFail("服务异常");
                            return;
                        }
                        // The end is reached either when the server flags it or when a page comes
                        // back empty.
                        if (model.isPageLoadAll() || ListUtil.isEmpty(model.getList())) {
                            isLoadAll = true;
                            back.onSuccess(model.getClaimType());
                            showAll(model);
                        }
                        // curPage is above 1 here, so setData appends. An empty page changes no
                        // content views.
                        setData(model, curPage);
                    }

                    @Override
                    public void onFail(int errNo, String error) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        isLoading = false;
                        curPage--;
                        back.onFail(error);
                    }
                });
    }

    /**
     * Stores the filter and reloads page 1 with no task, so progress and errors go to
     * pageLoadingListener and clearDataListener.
     */
    public void filterGoods(List<String> catList, List<String> brandList, String startPrice, String endPrice, int startNum, int hasPrice, int orderField) {
        this.catList = catList;
        this.brandList = brandList;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.startNum = startNum;
        this.hasPrice = hasPrice;
        curPage = 1;
        this.orderField = orderField;
        requestGoodsList(curPage, null);
    }

    /**
     * Shared start of every page-1 load: it invalidates in-flight scroll replies, blocks new
     * scrolls and hides all content and footers until the reply arrives.
     */
    private void requestGoodsList(int page, final CompanyTask task) {
        loadGeneration++;
        isLoading = true;
        resetView();
        requestSupplierGoods(page, task);
    }

    /**
     * Always asks for page 1 of recommendations. With a task, the result is only stored for
     * getRecommendModel and the task completes. Without a task, it is pushed to
     * recommendDataListener.
     */
    private void requestRecommend(final CompanyTask task) {
        request.recommendList(pid, 1, new NetworkRequestCallBack<SupplierDetailRecommendModel>() {
            @Override
            public void onSuccess(SupplierDetailRecommendModel model) {
                recommendModel = model;
                if (task != null) {
                    task.onTaskSuccess();
                } else if (recommendDataListener != null) {
                    recommendDataListener.showRecommendData(recommendModel);
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.hideViewLoading();
                }
            }

            @Override
            public void onFail(String error) {
                // Without a task a failure is not reported, and recommendModel keeps its previous
                // value.
                if (task != null) {
                    task.onTaskFail(error);
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.hideViewLoading();
                }
            }
        });
    }

    /**
     * Both callers pass page 1, so the page == 1 checks below hold on this path. When task is
     * non-null, only the task hears about failures; otherwise the listeners do.
     */
    private void requestSupplierGoods(final int page, final CompanyTask task) {
        if (task == null && pageLoadingListener != null) {
            pageLoadingListener.show();
        }
        request.supplierGoods(page, pid, word, orderField, startPrice, endPrice, startNum, hasPrice, brandList, catList,
                new NetworkRequestCallBack<SupplierDetailGoodsModel>() {
                    @Override
                    public void onSuccess(SupplierDetailGoodsModel model) {
                        // Cleared on every reply, so onScrollBottom can run again even after a
                        // failed reload.
                        isLoading = false;
                        // A null model is reported like a network error, with code -1 for the
                        // listener.
                        if (model == null) {
                            if (task != null) {
                                task.onTaskFail("服务异常");
                            } else {
                                if (pageLoadingListener != null) {
                                    pageLoadingListener.failed(-1, "服务异常");
                                }
                                if (page == 1 && clearDataListener != null) {
                                    clearDataListener.clearData();
                                }
                            }
                            return;
                        }
                        // setGoodsData may finish the task itself, or leave it to the
                        // recommendation reply.
                        setGoodsData(model, task, page);
                        if (task == null) {
                            if (pageLoadingListener != null) {
                                pageLoadingListener.success();
                            }
                            if (page == 1 && clearDataListener != null) {
                                clearDataListener.clearData();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        isLoading = false;
                        if (task != null) {
                            task.onTaskFail(errMsg);
                        } else {
                            if (pageLoadingListener != null) {
                                pageLoadingListener.failed(errNo, errMsg);
                            }
                            if (page == 1 && clearDataListener != null) {
                                clearDataListener.clearData();
                            }
                        }
                    }
                });
    }

    /**
     * The lists are emptied in place rather than set to null. isFilter treats an empty list the
     * same as null.
     */
    private void resetFilter() {
        curPage = 1;
        orderField = 0;
        startPrice = null;
        endPrice = null;
        startNum = 0;
        hasPrice = 0;
        if (!ListUtil.isEmpty(brandList)) {
            brandList.clear();
        }
        if (!ListUtil.isEmpty(catList)) {
            catList.clear();
        }
    }

    private void resetView() {
        // Clearing isLoadAll lets paging resume after a reload that follows a finished listing.
        isLoadAll = false;
        all.setVisibility(GONE);
        allClaim.setVisibility(GONE);
        empty.setVisibility(GONE);
        emptyMain.setVisibility(GONE);
        gridView.setVisibility(GONE);
        listView.setVisibility(GONE);
    }

    /**
     * Fills both the grid and the list adapter with the same items, so switching the display mode
     * needs no reload. Only page 1 replaces content; later pages append.
     */
    private void setData(SupplierDetailGoodsModel model, int page) {
        if (ListUtil.isEmpty(model.getList())) {
            // An empty later page leaves the current content and empty views as they are.
            if (page == 1) {
                // Claim type 3 uses its own empty layout instead of the message view.
                if (model.getClaimType() == 3) {
                    emptyMain.setVisibility(VISIBLE);
                    gridView.setVisibility(GONE);
                    listView.setVisibility(GONE);
                } else {
                    // Any active filter, including a sort order alone, gets the "change filter"
                    // message with the button hidden.
                    if (isFilter()) {
                        emptyMsg.setText("没有找到相关商品/服务\n修改筛选条件试试吧");
                        emptyBtnTv.setVisibility(GONE);
                    } else if (TextUtils.isEmpty(word)) {
                        emptyMsg.setText("当前企业暂无相关商品");
                        emptyBtnTv.setVisibility(VISIBLE);
                    } else {
                        // For example, the word 钢管 gives a message recommending other 钢管
                        // suppliers, and the button then opens the supplier list for 钢管.
                        emptyMsg.setText("当前企业暂无相关商品，推荐查看其他「" + word + "」供应商");
                        emptyBtnTv.setVisibility(VISIBLE);
                    }
                    empty.setVisibility(VISIBLE);
                    gridView.setVisibility(GONE);
                    listView.setVisibility(GONE);
                }
            }
        } else {
            empty.setVisibility(GONE);
            if (showGridView) {
                gridView.setVisibility(VISIBLE);
                listView.setVisibility(GONE);
            } else {
                listView.setVisibility(VISIBLE);
                gridView.setVisibility(GONE);
            }
            // Each item is stamped with the supplier pid before it reaches the adapters.
            for (SupplierDetailGoodsItemModel item : model.getList()) {
                item.setPid(pid);
            }
            if (adapter == null) {
                adapter = new SupplierGoodsAdapter(getContext(), model.getList());
                gridView.setAdapter(adapter);
            } else {
                // Page 1 resets the waterfall view before replacing the data, so the layout from
                // an earlier load is dropped.
                if (page == 1) {
                    gridView.resetView();
                    adapter.setData(model.getList());
                } else {
                    adapter.addData(model.getList());
                }
            }

            if (goodsListAdapter == null) {
                goodsListAdapter = new SupplierGoodsListAdapter(getContext(), model.getList());
                listView.setAdapter(goodsListAdapter);
            } else {
                if (page == 1) {
                    listView.resetView();
                    goodsListAdapter.setData(model.getList());
                } else {
                    goodsListAdapter.addData(model.getList());
                }
            }
        }
    }

    /**
     * True as soon as any field differs from the defaults that resetFilter sets.
     */
    private boolean isFilter() {
        return !ListUtil.isEmpty(catList)
                || !ListUtil.isEmpty(brandList)
                || !TextUtils.isEmpty(startPrice)
                || !TextUtils.isEmpty(endPrice)
                || startNum != 0
                || hasPrice != 0
                || orderField != 0;
    }

    /**
     * Decides when the listing is complete and who finishes the load. For claim type 1 and type 2,
     * completion waits for the recommendation reply; otherwise the task succeeds here.
     */
    private void setGoodsData(SupplierDetailGoodsModel model, CompanyTask task, int page) {
        // The header's claim type overrides the one in the goods reply whenever a header has been
        // loaded.
        if (detailHead != null) {
            model.setClaimType(detailHead.getClaimType());
        }
        setData(model, page);
        // Claim type 1 shows only this first page: isLoadAll blocks all further scrolling, and the
        // unclaimed footer replaces the normal end footer.
        if (model.getClaimType() == 1) {
            requestRecommend(task);
            if (!ListUtil.isEmpty(model.getList())) {
                showAllClaim(model);
            }
            isLoadAll = true;
        } else {
            if (claimStatusListener != null) {
                claimStatusListener.claimListener(0);
            }
            // Last page reached: for example, claim type 2 with a flagged final page shows the end
            // footer and then loads recommendations.
            if (model.isPageLoadAll() || ListUtil.isEmpty(model.getList())) {
                isLoadAll = true;
                showAll(model);
                if (model.getClaimType() == 2) {
                    requestRecommend(task);
                } else if (task != null) {
                    task.onTaskSuccess();
                }
                if (pageLoadingListener != null) {
                    pageLoadingListener.hideViewLoading();
                }
            } else if (task != null) {
                task.onTaskSuccess();
            } else if (pageLoadingListener != null) {
                pageLoadingListener.showViewLoading();
            }
        }
    }

    /**
     * An empty listing keeps the empty view and does not also show the end footer.
     */
    private void showAll(SupplierDetailGoodsModel model) {
        if (!ListUtil.isEmpty(model.getList())) {
            all.setVisibility(VISIBLE);
        }
    }

    private void showAllClaim(SupplierDetailGoodsModel model) {
        // Totals above 10 report the remainder: a total of 25 gives 15, while a total of 10 or
        // less shows the short text.
        if (model.getTotal() > 10) {
            count.setText(
                    "当前企业未认领，剩余" +
                            (model.getTotal() - 10) +
                            "项商品未展示");
        } else {
            count.setText("当前企业未认领");
        }
        if (claimStatusListener != null) {
            claimStatusListener.claimListener(8);
        }
        allClaim.setVisibility(VISIBLE);
    }

    public void setPageLoadingListener(PageLoadingListener pageLoadingListener) {
        this.pageLoadingListener = pageLoadingListener;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecommendDataListener(ShowRecommendDataListener recommendDataListener) {
        this.recommendDataListener = recommendDataListener;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setClaimStatusListener(ClaimStatusListener claimStatusListener) {
        this.claimStatusListener = claimStatusListener;
    }

    /**
     * 切换网格/列表展示
     *
     * @param showGridView true 展示网格，false 展示列表
     */
    public void showGridView(boolean showGridView) {
        // Only switches visibility, because both adapters already hold the loaded items. While
        // neither is shown (loading or empty), only the choice is kept for the next setData.
        this.showGridView = showGridView;
        if (gridView.getVisibility() != VISIBLE && listView.getVisibility() != VISIBLE) {
            return;
        }
        if (showGridView) {
            listView.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
        } else {
            gridView.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
        }
    }

    public void setClearDataListener(ClearDataListener clearDataListener) {
        this.clearDataListener = clearDataListener;
    }

    /**
     * 引导填写电话弹窗
     */
    public void showGuideFillInPhoneDialog() {
        // Builds a new dialog for the current pid on every call.
        new GuideFillInPhoneDialog(getContext(), pid, true, "supplier_detail").show();
    }
}
