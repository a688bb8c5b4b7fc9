/*
 * Connects an IRiskScanView to network requests for a paged risk-scan list, browsing history, hot
 * searches and boss search conditions. A list view asks ListAdapter or HoverListAdapter for a
 * page, and both delegate to requestList. Each result goes to the page listener and to the view,
 * and its total rewrites the count header. The query, f and tag fields are read on every page
 * request, so set them before starting a list. For the hover list, call setPageAdapter before
 * startRequest(); the header and countTv exist only after that, and setTipContent shows nothing
 * while countTv is null.
 */
package com.baidu.newbridge.search.risk.presenter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.risk.IRiskScanView;
import com.baidu.newbridge.search.risk.adapter.RiskScanAdapter;
import com.baidu.newbridge.search.risk.model.RiskScanBrowsingHistoryModel;
import com.baidu.newbridge.search.risk.model.RiskScanHotSearchModel;
import com.baidu.newbridge.search.risk.model.RiskScanListItemModel;
import com.baidu.newbridge.search.risk.model.RiskScanListModel;
import com.baidu.newbridge.search.risk.request.RiskScanRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class RiskScanPresenter {

    /**
     * These three values are sent with every list page request; tag is also handed to the adapters
     * this presenter creates.
     */
    public String f;
    public String query;
    public String tag;
    /**
     * Only HoverListAdapter.createPageAdapter assigns this, and each new page adapter replaces it.
     */
    public RiskScanAdapter riskScanAdapter;
    /**
     * Stays null until createCountView runs, so setTipContent quietly skips the text until then.
     */
    public TextView countTv;
    public View countView;
    public RiskScanRequest request;
    public SearchRequest searchRequest;
    public IRiskScanView view;

    /**
     * Both request helpers take the view's context once, here, so the view must already be able to
     * supply it.
     */
    public RiskScanPresenter(IRiskScanView view2) {
        this.view = view2;
        this.request = new RiskScanRequest(view2.getRiskScanContext());
        this.searchRequest = new SearchRequest(view2.getRiskScanContext());
    }

    /**
     * Plain paged adapter used by startRequest(PageListView); it creates no count header.
     */
    public final class ListAdapter implements IPageListAdapter<RiskScanListItemModel> {
        public ListAdapter() {
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener onPageDataListener) {
            RiskScanPresenter.this.requestList(pageNo, onPageDataListener);
        }

        @Override
        public BridgeBaseAdapter<RiskScanListItemModel> createAdapter(List<RiskScanListItemModel> list) {
            // The tag is copied only at creation time. This adapter is not stored in
            // riskScanAdapter, so a later setTag call does not reach it.
            RiskScanAdapter riskScanAdapter = new RiskScanAdapter(RiskScanPresenter.this.getView().getRiskScanContext(), list);
            riskScanAdapter.setTag(RiskScanPresenter.this.tag);
            return riskScanAdapter;
        }
    }

    /**
     * Shared by both list adapters; pageNo is passed through to the request and, on failure, back
     * to the view.
     */
    private final void requestList(int pageNo, OnPageDataListener onPageDataListener) {
        this.request.riskScanList(this.query, pageNo, this.f, this.tag, new NetworkRequestCallBack<RiskScanListModel>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // The listener may be null, but the view is always told about the failure with the
                // page number.
                if (onPageDataListener != null) {
                    onPageDataListener.onFail(code, message);
                }
                RiskScanPresenter.this.getView().onFailed(pageNo, code, message);
            }

            @Override
            public void onSuccess(RiskScanListModel model) {
                // A null body is treated as a failure and sent through this callback's own onFail,
                // so the listener and the view both hear about it.
                if (model != null) {
                    if (onPageDataListener != null) {
                        onPageDataListener.onSuccess(model);
                    }
                    RiskScanPresenter.this.getView().onSuccess(model);
                    // Runs after the listener and the view, so every successful page rewrites the
                    // header with that response's total.
                    RiskScanPresenter.this.setTipContent(model.getTotal());
                } else {
                    // Code -1 with a fixed message marks a response that arrived but had no data.
                    onFail(-1, "数据异常");
                }
            }
        });
    }

    public final void startRequest(PageListView listView) {
        listView.setPageListAdapter(new ListAdapter());
        listView.start();
    }

    /**
     * Page adapter for the hover list; it returns no extra adapters and supplies a header view for
     * the page.
     */
    public final class HoverListAdapter implements IHoverPageListAdapter<RiskScanListItemModel> {
        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            return null;
        }

        public HoverListAdapter() {
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            RiskScanPresenter.this.requestList(i, onPageDataListener);
        }

        @Override
        public AdapterViewModel createPageAdapter(List<RiskScanListItemModel> list) {
            // Stored in the field so that a later setTag can update the live adapter.
            RiskScanPresenter.this.riskScanAdapter = new RiskScanAdapter(RiskScanPresenter.this.getView().getRiskScanContext(), list);
            RiskScanAdapter riskScanAdapter = RiskScanPresenter.this.riskScanAdapter;
            if (riskScanAdapter != null) {
                riskScanAdapter.setTag(RiskScanPresenter.this.tag);
            }
            AdapterViewModel adapterViewModel = new AdapterViewModel();
            adapterViewModel.setAdapter(RiskScanPresenter.this.riskScanAdapter);
            // Under the new-search experiment, setPageAdapter has already added countView as a
            // list head view, so an empty placeholder View is used here. Otherwise countView is
            // the header, so the same view is not used in two places.
            if (ExperimentUtil.INSTANCE.isNewSearch(RiskScanPresenter.this.getView().getRiskScanContext())) {
                adapterViewModel.setView(new View(RiskScanPresenter.this.getView().getRiskScanContext()));
            } else {
                adapterViewModel.setView(RiskScanPresenter.this.countView);
            }
            return adapterViewModel;
        }
    }

    public final void setPageAdapter() {
        // countView must exist before the hover adapter is built, because createPageAdapter reads
        // it.
        this.countView = createCountView();
        if (ExperimentUtil.INSTANCE.isNewSearch(this.view.getRiskScanContext())) {
            NewHoldPageListView listView = this.view.getListView();
            if (listView != null) {
                listView.addHeadView(this.countView);
            }
        }
        // Pages are not loaded here; startRequest() must be called afterwards.
        HoverListAdapter hoverListAdapter = new HoverListAdapter();
        NewHoldPageListView listView2 = this.view.getListView();
        if (listView2 != null) {
            listView2.setPageAdapter(hoverListAdapter, true);
        }
    }

    private final View createCountView() {
        // Inflated with a null parent, so the view is attached only when the list takes it as a
        // header.
        View inflate = LayoutInflater.from(this.view.getRiskScanContext()).inflate(R.layout.layout_search_other_header, null);
        this.countTv = (TextView) inflate.findViewById(R.id.brand_project_count_tv);
        inflate.setOnClickListener(RiskScanPresenter::onCountViewClick);
        return inflate;
    }

    public final String getQuery() {
        return this.query;
    }

    public final void setQuery(String str) {
        this.query = str;
    }

    public final String getF() {
        return this.f;
    }

    public final void setF(String str) {
        this.f = str;
    }

    public final IRiskScanView getView() {
        return this.view;
    }

    public final RiskScanRequest getRequest() {
        return this.request;
    }

    public final SearchRequest getSearchRequest() {
        return this.searchRequest;
    }

    /**
     * Updates the value used by later requests and by the current hover adapter, if one exists.
     */
    public final void setTag(String str) {
        this.tag = str;
        RiskScanAdapter riskScanAdapter2 = this.riskScanAdapter;
        if (riskScanAdapter2 != null) {
            riskScanAdapter2.setTag(str);
        }
    }

    /**
     * Only success is handled. On failure the view receives nothing beyond the default
     * NetworkRequestCallBack behaviour.
     */
    public final void searchCondition() {
        this.searchRequest.requestBossCondition(new NetworkRequestCallBack<BossConditionModel>() {
            @Override
            public void onSuccess(BossConditionModel model) {
                RiskScanPresenter.this.getView().conditionResult(model);
            }
        });
    }

    /**
     * Relies on setPageAdapter having set the hover adapter. Nothing happens if the view has no
     * list view.
     */
    public final void startRequest() {
        NewHoldPageListView listView = this.view.getListView();
        if (listView != null) {
            listView.start();
        }
    }

    /**
     * Failures only reach the super implementation and are not forwarded to the view.
     */
    public final void browsingHistory() {
        this.request.browsingHistory(new NetworkRequestCallBack<RiskScanBrowsingHistoryModel>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
            }

            @Override
            public void onSuccess(RiskScanBrowsingHistoryModel model) {
                RiskScanPresenter.this.getView().onSuccess(model);
            }
        });
    }

    /**
     * The whole list from the response goes to the view. Failures keep the default callback
     * behaviour.
     */
    public final void hotSearch() {
        this.request.hotSearch(new NetworkRequestCallBack<List<RiskScanHotSearchModel>>() {
            @Override
            public void onSuccess(List<RiskScanHotSearchModel> list) {
                RiskScanPresenter.this.getView().onSuccessList(list);
            }
        });
    }

    /**
     * For a total of 12, the text becomes the prefix, then "12" colored #FF1111 through
     * SpanStringUtils, then the suffix. A total of 0 is shown the same way.
     */
    final void setTipContent(int i) {
        SpannableString string = SpanStringUtils.getString(String.valueOf(i), "#FF1111");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("搜索到 ");
        spannableStringBuilder.append(string);
        spannableStringBuilder.append(" 个相关结果");
        TextView textView = this.countTv;
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
        TextView textView2 = this.countTv;
        if (textView2 != null) {
            // The count stays hidden until the first successful page.
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /* Does nothing; only makes the header clickable so its clicks are consumed. */
    public static void onCountViewClick(View view2) {
    }
}
