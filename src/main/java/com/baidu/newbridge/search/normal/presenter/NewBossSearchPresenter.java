/*
 * Drives a paged person search. search() stores the keyword and filter, then starts the list view,
 * whose page adapter calls requestBossList for each page using those stored fields. Each page
 * request cancels the earlier one, passes results to both the view and the paging listener, and
 * rewrites a count header. An experiment flag decides whether that header is a list head view or
 * the page adapter's own view. Search history is read from and written to a shared data store.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.adapter.BossListAdapter;
import com.baidu.newbridge.search.normal.model.BossListModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class NewBossSearchPresenter {

    private NewBossSearchView searchView;
    private TextView personCountTv;
    /**
     * Holds the current page request so the next request can cancel it before starting.
     */
    private BridgeRequest bossRequest;
    private BossListAdapter bossListAdapter;
    private SearchRequest searchRequest;
    /**
     * Keyword and filter set by search() and read by every page request; they are null until
     * search() accepts a keyword.
     */
    private String content;
    private String condition;

    private View companyTitleView;

    public NewBossSearchPresenter(NewBossSearchView view) {
        searchView = view;
        init();
    }

    private View createCompanyCountView() {
        View view = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.layout_search_other_header, null);
        personCountTv = view.findViewById(R.id.brand_project_count_tv);
        // Consume header clicks without any action
        view.setOnClickListener(v -> {
        });
        return view;
    }

    private void init() {
        searchRequest = new SearchRequest(searchView.getViewContext());
        companyTitleView = createCompanyCountView();
        // With the new-search experiment on, the header becomes a list head view, and
        // createPageAdapter then supplies an empty view so the header is not placed twice.
        if (ExperimentUtil.INSTANCE.isNewSearch(searchView.getViewContext())) {
            searchView.getListView().addHeadView(companyTitleView);
        }
        searchView.getListView().setPageAdapter(new SearchResultAdapter(), true);
    }

    private void onShow(int page, BossListModel entity) {
        if (page == 1 && entity != null && !ListUtil.isEmpty(entity.getList())) {
            List<BossItemModel> list = entity.getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsHistory() == 1) {
                    break;
                }
            }
        }
        // The header text is a fixed prefix, then the total in a highlight colour, then the quoted
        // keyword; the total is left out when entity is null.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("爱企查为你找到 ");
        if (entity != null) {
            spannableString.append(
                    SpanStringUtils.getString(String.valueOf(entity.getTotal()),
                            "#FFFF1111"));
        }
        spannableString.append(" 位\"" + content + "\"相关人员");
        personCountTv.setText(spannableString);
    }

    private void requestBossList(final int page, final String content, String condition, final OnPageDataListener listener) {
        // Cancels any earlier page request before a new one is issued.
        if (bossRequest != null) {
            bossRequest.cancelRequest();
        }
        bossRequest = searchRequest.requestBossList(page, "1", content, condition, new NetworkRequestCallBack<BossListModel>() {
            @Override
            public void onSuccess(BossListModel entity) {
                // An empty or null page counts as a failure: onFail(-1, ...) runs, and because
                // that message is not the no-network text, the view's onFail gets it and the
                // paging listener is not told.
                if (entity != null && !ListUtil.isEmpty(entity.getList())) {
                    // On data, the view is notified first, then the paging listener, then the
                    // header count is refreshed.
                    searchView.onSuccess(entity);
                    listener.onSuccess(entity);
                    onShow(page, entity);
                } else {
                    onFail(-1, "抱歉，没有相关数据");
                }

            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                // Only the fixed no-network message goes to the paging listener; every other error
                // goes to the view.
                if ("当前没有网络连接，请连接后重试".equals(errorMsg)) {
                    listener.onFail(errorNo, errorMsg);
                } else {
                    searchView.onFail(errorNo, errorMsg);
                }
            }
        });
    }

    private class SearchResultAdapter implements IHoverPageListAdapter<BossItemModel> {

        @Override
        public List<AdapterViewModel> createOtherAdapter() {

            // No adapters are added besides the paged one.
            return null;
        }

        @Override
        public AdapterViewModel createPageAdapter(List<BossItemModel> list) {
            // Each call replaces the stored bossListAdapter with a new one built over the given
            // list.
            bossListAdapter = new BossListAdapter(searchView.getViewContext(), list);
            bossListAdapter.setCheckLogin(true);
            AdapterViewModel adapterViewModel = new AdapterViewModel();
            adapterViewModel.setAdapter(bossListAdapter);
            if (ExperimentUtil.INSTANCE.isNewSearch(searchView.getViewContext())) {
                adapterViewModel.setView(new View(searchView.getViewContext()));
            } else {
                adapterViewModel.setView(companyTitleView);
            }
            return adapterViewModel;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            // Reads the stored keyword and filter, so search() must set them before the list
            // starts paging.
            NewBossSearchPresenter.this.requestBossList(page, content, condition, listener);
        }
    }

    public SearchHistoryModel getSearchHistoryModel() {
        // Returns the stored history or a new empty one; a new one is not persisted until
        // saveHistory saves it.
        SearchHistoryModel historyModel = (SearchHistoryModel) DataManger.getInstance().get(SearchHistoryModel.class);
        if (historyModel == null) {
            historyModel = new SearchHistoryModel();
        }
        return historyModel;
    }

    public void saveHistory(String keyword, String searchType) {
        // Empty or null keywords are never recorded.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistoryModel model = getSearchHistoryModel();
        model.addData(keyword, searchType);
        DataManger.getInstance().save(model);
    }

    public void requestBossCondition(NetworkRequestCallBack<BossConditionModel> listener) {
        searchRequest.requestBossCondition(listener);
    }

    public void search(String content, String condition) {
        // Keywords shorter than two characters are ignored and the previous keyword stays in
        // place; for example, "a" returns at once.
        if (TextUtils.isEmpty(content) || content.length() == 1) {
            return;
        }
        this.content = content;
        // Both fields are set before start() because requestPageData reads them.
        this.condition = condition;
        searchView.getListView().start();
    }
}
