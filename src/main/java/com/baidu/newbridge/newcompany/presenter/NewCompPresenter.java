/*
 * Drives a paged list of new-company search results together with a floating count bar shown above
 * it. The constructor builds the bar and registers an adapter whose page requests go through
 * requestNewCompList, which sends the stored filter and search-key fields to the request object.
 * Each successful non-empty page updates the bar's total. The setters only store values, which are
 * read when the next page is requested or when export is tapped. The export button combines those
 * same fields with the count kept in the bar's tag and routes to an export page.
 */
package com.baidu.newbridge.newcompany.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.newcompany.activity.INewCompSearchView;
import com.baidu.newbridge.newcompany.adapter.NewCompListAdapter;
import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.newcompany.model.NewCompNumModel;
import com.baidu.newbridge.newcompany.model.NewCompSearchModel;
import com.baidu.newbridge.newcompany.request.NewCompanyRequest;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 新企查询
 */
public class NewCompPresenter {
    private Context context;
    private INewCompSearchView newCompSearchView;
    private NewCompanyRequest companyRequest;
    private String filterF;
    private String filterO;
    private String searchKey;
    private TextView floatTv;
    private String districName;
    private View floatView;

    public NewCompPresenter(INewCompSearchView newCompSearchView) {
        this.context = newCompSearchView.getContext();
        this.newCompSearchView = newCompSearchView;
        this.companyRequest = new NewCompanyRequest(context);
        // The bar is built before the adapter is registered, so the floatView field that
        // createPageAdapter reads is already set.
        floatView = createCompanyCountView();
        newCompSearchView.getListView().setPageAdapter(new ListAdapter(), true);
    }

    private class ListAdapter implements IHoverPageListAdapter<NewCompSearchModel.ResultListBean> {

        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            return null;
        }

        @Override
        public void requestPageData(int pageNum, final OnPageDataListener listener) {
            // The filters are not captured here; requestNewCompList reads the fields when each
            // page is requested, so later setter calls affect later pages.
            requestNewCompList(pageNum, listener);
        }

        @Override
        public AdapterViewModel createPageAdapter(List<NewCompSearchModel.ResultListBean> dataList) {
            NewCompListAdapter listAdapter = new NewCompListAdapter(context, dataList);
            AdapterViewModel adapterViewModel = new AdapterViewModel();
            adapterViewModel.setAdapter(listAdapter);
            // Every page adapter model gets the same bar instance, so count updates show on
            // whichever list is displayed.
            adapterViewModel.setView(floatView);
            return adapterViewModel;
        }
    }

    private View createCompanyCountView() {
        // The layout is inflated with a null root, so the layout params of its root element are
        // not applied.
        View countView = LayoutInflater.from(context).inflate(R.layout.company_bar_layout, null);
        floatTv = countView.findViewById(R.id.company_number);
        floatTv.setTextColor(Color.parseColor("#858585"));
        // consume clicks on the bar itself
        countView.setOnClickListener(v -> {
        });
        countView.findViewById(R.id.export_operate).setOnClickListener(v -> exportFromCountView(v));
        return countView;
    }

    private void exportFromCountView(View view) {
        BARouterModel barouterModel = new BARouterModel("export");
        // The tag is set only by setCompanyCount, so before any non-empty page loads it is null
        // and String.valueOf sends the text "null".
        barouterModel.addParams("count", String.valueOf(floatTv.getTag()));
        barouterModel.addParams("exportFrom", "新企查询");
        // Only non-empty filters go into the condition map, so with only filterF set to "a" the
        // JSON is {"f":"a"}.
        Map<String, String> condition = new HashMap<>();
        if (!TextUtils.isEmpty(filterF)) {
            condition.put("f", filterF);
        }
        if (!TextUtils.isEmpty(filterO)) {
            condition.put("o", filterO);
        }
        if (!TextUtils.isEmpty(districName)) {
            condition.put("districName", districName);
        }
        barouterModel.addParams("condition", GsonHelper.toJson(condition));
        barouterModel.addParams("type", ExportType.NEW_COMP.getType());
        Map<String, String> map = new HashMap<>();
        // The search key is wrapped as a one-entry map under "q" and sent as JSON, even when it is
        // null.
        map.put("q", searchKey);
        barouterModel.addParams("searchKey", GsonHelper.toJson(map));
        barouterModel.addParams("payEntry", "1");
        BARouter.start(context, barouterModel);
        UBCTrackUtils.traceClick(context, "export");
    }

    private void requestNewCompList(int pageNum, final OnPageDataListener listener) {
        companyRequest.newCompSearchListRequest(filterF, searchKey, filterO, pageNum, new NetworkRequestCallBack<NewCompSearchModel>() {

            @Override
            public void onSuccess(NewCompSearchModel model) {
                // A null model counts as a failure and goes through this callback's own onFail, so
                // the list listener still gets a failure.
                if (model != null) {
                    listener.onSuccess(model);
                    // The bar is updated after the listener has received the page.
                    setCompanyCount(model);
                } else {
                    onFail(-1, "服务异常");
                }
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                // The base callback's failure handling runs before the list is told of the
                // failure.
                super.onFail(errorType, errorMsg);
                listener.onFail(errorType, errorMsg);
            }
        });

    }

    private void setCompanyCount(NewCompSearchModel companySearchListModel) {
        // An empty result list leaves the bar's earlier text and tag as they were.
        if (ListUtil.isEmpty(companySearchListModel.getResultList())) {
            return;
        }
        String count = companySearchListModel.getTotalNumFound();
        // The raw count string is kept in the tag for use by exportFromCountView.
        floatTv.setTag(count);
        SpannableStringBuilder span = new SpannableStringBuilder();
        // For a count of "25", the text is 共 25 家新增企业, with 25 in red.
        span.append("共 ").append(SpanStringUtils.getString(count, "#E42424")).append(" 家新增企业");
        floatTv.setText(span);
    }

    /**
     * 筛选条件
     */
    public void filterRequest() {
        companyRequest.executeFilterRequest(new NetworkRequestCallBack<NewCompFilterModel>() {
            @Override
            public void onSuccess(NewCompFilterModel crowdfundingFilterModel) {
                if (newCompSearchView != null && crowdfundingFilterModel != null) {
                    newCompSearchView.setFilterConditionData(crowdfundingFilterModel);
                }
            }
        });
    }

    /**
     * 获取搜索结果总数
     */
    public void newCompNumRequest(String filterF, String filterO, NetworkRequestCallBack<NewCompNumModel> callBack) {
        // Uses the filters passed in rather than the stored fields, and does not change the bar.
        companyRequest.newCompNumRequest(filterF, filterO, callBack);
    }

    public void setDisName(String districName) {
        this.districName = districName;
    }

    public void setF(String filterF) {
        this.filterF = filterF;
    }

    public void setO(String filterO) {
        this.filterO = filterO;
    }

    public void setQ(String searchKey) {
        this.searchKey = searchKey;
    }

    public void startRequestList(){
        // Call the setters before this, since requests read the stored fields only at request
        // time.
        newCompSearchView.getListView().start();
    }
}
