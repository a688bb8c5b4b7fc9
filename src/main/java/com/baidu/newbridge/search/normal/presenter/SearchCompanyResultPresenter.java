/*
 * Runs a paged company search list with two extra header sections, brands and related persons,
 * above the company results. search() stores the query, sort and filter in fields and starts the
 * list view; SearchResultAdapter.requestPageData reads those fields to send a senior search
 * request for each page. On success the model goes to the view, then to the count and
 * page-indicator header, then to the page listener. The three header bars are inflated once and
 * reused as section titles. The brand and person lists start empty here and are read by the inner
 * adapters together with their update flags.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.adapter.CompanyBrandAdapter;
import com.baidu.newbridge.search.normal.adapter.CompanyListAdapter;
import com.baidu.newbridge.search.normal.adapter.CompanyPersonAdapter;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.senior.request.SeniorSearchParam;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.RightSpacesItemDecoration;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyResultPresenter {
    public NewSearchView searchView;

    public CompanyListAdapter mCompanyAdapter;
    public TextView companyCountTv;
    public TextView pageCountTv;

    public SearchRequest searchRequest;
    public View companyTitleView;
    public View brandTitleView;
    public View personTitleView;

    public String condition;
    public String sort;
    public String content;
    /**
     * Suffix shown after the page index in the indicator. It holds "/10页" until a non-empty result
     * arrives, then setCompanyCount rebuilds it from the total page count: totalPage 25 gives
     * "/25页", so page 3 reads "第3/25页".
     */
    public String defaultTotalPage = "/10页";

    public List<SearchCompanyInfoModel.PersonheadBean> personList;

    public List<SearchCompanyInfoModel.BrandandinvestorBean> brandList;

    /**
     * These gate the rebuild of an inner horizontal adapter. An adapter clears its flag after one
     * rebuild, so later rebinds keep the existing inner list until the flag is set true again.
     */
    public boolean personListUpdate;
    public boolean brandListUpdate;

    /**
     * The request object is built before init, and init needs the view's list view, so the view
     * must already be able to supply both its context and its list.
     */
    public SearchCompanyResultPresenter(NewSearchView searchView, boolean advanceSearch) {
        this.searchView = searchView;
        this.searchRequest = new SearchRequest(searchView.getViewContext());
        init(advanceSearch);
    }

    private void init(boolean advanceSearch) {
        personList = new ArrayList<>();
        brandList = new ArrayList<>();
        // The header views are built before the page adapter is attached, so the section views
        // that SearchResultAdapter hands out are never null.
        initHeaderView();
        searchView.getListView().setPageAdapter(new SearchResultAdapter(), advanceSearch);
        // Each scroll position the list reports is written straight into the page indicator by
        // updatePageIndex.
        searchView.getListView().setOnScrollPageListener(position -> updatePageIndex(position));
    }

    private void initHeaderView() {
        companyTitleView = createCompanyCountView();
        brandTitleView = createBrandCountView();
        personTitleView = createPersonCountView();
    }

    private View createCompanyCountView() {
        View view = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.company_bar_layout, null);
        companyCountTv = view.findViewById(R.id.company_bar_count_tv);
        pageCountTv = view.findViewById(R.id.count_page_tv);
        pageCountTv.setVisibility(View.VISIBLE);
        // Swallows clicks on the bar itself
        view.setOnClickListener(v -> {
        });
        // Only the export label opens the export page; a click elsewhere on the bar is absorbed by
        // the empty listener above.
        view.findViewById(R.id.company_export_tv).setOnClickListener(v -> openCompanyExportPage(v));
        return view;
    }

    private View createBrandCountView() {
        View view = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.brand_bar_layout, null);
        view.setOnClickListener(v -> openBrandGroupPage(v));
        return view;
    }

    private View createPersonCountView() {
        View view = LayoutInflater.from(searchView.getViewContext()).inflate(R.layout.persion_bar_layout, null);
        view.setOnClickListener(v -> openRelationPersonPage(v));
        return view;
    }

    /**
     * requestPageData reads these three fields for every page, so they must be stored before
     * start() is called.
     */
    public void search(String content, String orderName, String filterName) {
        this.content = content;
        this.sort = orderName;
        this.condition = filterName;
        searchView.getListView().start();
    }

    private void openCompanyExportPage(View view) {
        // The tag is set only in setCompanyCount, after a non-empty result. Until then the export
        // click does nothing.
        if (companyCountTv.getTag() == null) {
            return;
        }
        BARouterModel barRouterModel = new BARouterModel("export");
        barRouterModel.addParams("count", String.valueOf(companyCountTv.getTag()));
        // "f" and "o" are added only when non-empty. A filter "x" with an empty sort gives the
        // JSON {"f":"x"}.
        Map<String, String> conditionMap = new HashMap<>();
        if (!TextUtils.isEmpty(condition)) {
            conditionMap.put("f", condition);
        }
        if (!TextUtils.isEmpty(sort)) {
            conditionMap.put("o", sort);
        }
        barRouterModel.addParams("condition", GsonHelper.toJson(conditionMap));
        barRouterModel.addParams("type", ExportType.SEARCH.getType());
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("q", content);
        barRouterModel.addParams("searchKey", GsonHelper.toJson(paramsMap));
        barRouterModel.addParams("payEntry", "1");
        barRouterModel.addParams("exportFrom", "高级搜索结果");
        BARouter.start(searchView.getViewContext(), barRouterModel);
    }

    private void openBrandGroupPage(View view) {
        BARouterModel barRouterModel = new BARouterModel("search");
        barRouterModel.setPage("group");
        barRouterModel.addParams("searchKey", content);
        BARouter.start(searchView.getViewContext(), barRouterModel);
    }

    private void openRelationPersonPage(View view) {
        BARouterModel barRouterModel = new BARouterModel("search");
        barRouterModel.setPage("relationPerson");
        barRouterModel.addParams("searchKey", content);
        BARouter.start(searchView.getViewContext(), barRouterModel);
    }

    private void onListSuccess(int page, SearchCompanyInfoModel model) {
        setCompanyCount(model);
    }

    private void setCompanyCount(SearchCompanyInfoModel model) {
        // An empty result list returns early, leaving the previous count, tag and page total on
        // screen.
        if (ListUtil.isEmpty(model.getResultList())) {
            return;
        }
        String count = model.getTotalNumFound();
        companyCountTv.setTag(count);
        Resources resources = searchView.getViewContext().getResources();
        String dataString = resources.getString(R.string.find_company_num);
        dataString = StringUtil.formatString(dataString, count);
        // The styled span starts at offset 8 and is as long as the count text; a count of "1234"
        // styles four characters starting at index 8 of the formatted string.
        SpannableStringBuilder style = StringUtil.createSpan(dataString, 8, String.valueOf(count).length());
        companyCountTv.setText(style);
        defaultTotalPage = "/" + model.getTotalPage() + "页";
        // The indicator resets to page 1 whenever a non-empty page arrives, because the page
        // number passed to onListSuccess is not used here.
        updateTotalPage(1);
    }

    private void updateTotalPage(int index) {
        pageCountTv.setText("第" + index + defaultTotalPage);
    }

    /**
     * Unlike updateTotalPage, this checks for null because the scroll listener could fire before
     * the header has been inflated.
     */
    private void updatePageIndex(int position) {
        if (pageCountTv != null) {
            pageCountTv.setText("第" + position + defaultTotalPage);
        }
    }

    /**
     * The constructor is private, so only the presenter creates this adapter. It wires the company
     * page list together with the brand and person sections.
     */
    public class SearchResultAdapter implements IHoverPageListAdapter<SearchCompanyInfoModel.ResultListBean> {
        private SearchResultAdapter() {
        }

        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            // The brand section is added before the person section, and each is paired with its
            // own title bar.
            List<AdapterViewModel> modelList = new ArrayList<>();
            AdapterViewModel model = new AdapterViewModel();
            model.setAdapter(new BrandAdapter(searchView.getViewContext(), brandList));
            model.setView(brandTitleView);
            modelList.add(model);
            model = new AdapterViewModel();
            model.setAdapter(new PersonAdapter(searchView.getViewContext(), personList));
            model.setView(personTitleView);
            modelList.add(model);
            return modelList;
        }

        @Override
        public AdapterViewModel createPageAdapter(List<SearchCompanyInfoModel.ResultListBean> list) {
            // Keeps a field reference to the company adapter so it can be reached outside this
            // callback.
            mCompanyAdapter = new CompanyListAdapter(searchView.getViewContext(), list);
            AdapterViewModel model = new AdapterViewModel();
            model.setAdapter(mCompanyAdapter);
            model.setView(companyTitleView);
            return model;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener dataListener) {
            // Uses the presenter's current content, sort and condition, so a later search()
            // changes the parameters of every following page request.
            requestsCompanyLists(page, content, sort, condition, dataListener);
        }
    }

    private void requestsCompanyLists(final int page, String content, String sort, String condition,
                                      final OnPageDataListener listener) {
        SeniorSearchParam param = new SeniorSearchParam().createParam(page, content, sort, condition);
        searchRequest.requestCompanyListSenior(param, new NetworkRequestCallBack<SearchCompanyInfoModel>() {
            @Override
            public void onSuccess(SearchCompanyInfoModel model) {
                // A null model is routed through onFail with code -1, so both the view and the
                // page listener hear about the failure.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                // The view receives the model wrapped in a one-element list, with null as the
                // second argument.
                List<SearchCompanyInfoModel> infoModelList = new ArrayList<>();
                infoModelList.add(model);
                searchView.onCompanyListSuccess(infoModelList, null);
                // The headers are updated before the page listener is told of success.
                onListSuccess(model.getCurrentPage(), model);
                listener.onSuccess(model);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // Runs the base callback's failure handling first, then notifies the view and the
                // page listener.
                super.onFail(errNo, errMsg);
                searchView.onFail(errMsg, null);
                listener.onFail(errNo, errMsg);
            }
        });
    }

    /**
     * Shows one row holding a horizontal list of persons taken from the first matching item's
     * inner list.
     */
    public class PersonAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.PersonheadBean> {
        public PersonAdapter(Context context, List<SearchCompanyInfoModel.PersonheadBean> data) {
            super(context, data);
        }

        @Override
        public int getViewLayoutId(int convertType, int viewType) {
            return R.layout.view_company_list_person;
        }

        @Override
        public Object createViewHolder(int convertType, View view, ViewGroup parent, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int viewType) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // With no data, or an item of another type, the inner list is hidden.
            if (!ListUtil.isEmpty(getData())) {
                Object object = getItem(position);
                if (object instanceof SearchCompanyInfoModel.PersonheadBean) {
                    // When the flag is false the holder is left as it was, so a recycled row keeps
                    // its earlier inner adapter and visibility.
                    if (personListUpdate) {
                        personListUpdate = false;
                        SearchCompanyInfoModel.PersonheadBean personheadBean = (SearchCompanyInfoModel.PersonheadBean) object;
                        CompanyPersonAdapter pAdapter = new CompanyPersonAdapter(mContext, personheadBean.getList());
                        holder.recyclerView.setAdapter(pAdapter);
                        holder.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                }
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }
        }

        public class ViewHolder {
            public RecyclerView recyclerView;

            /**
             * Sets up a horizontal inner list with nested scrolling turned off so that it does not
             * take part in nested scrolling with the outer list.
             */
            public ViewHolder(View view) {
                recyclerView = view.findViewById(R.id.header_person_h_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                //设置间隔
                recyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(9f)));
            }
        }
    }

    /**
     * Same as PersonAdapter but for brand and investor items, and without the empty-data check.
     */
    public class BrandAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.BrandandinvestorBean> {
        public BrandAdapter(Context context, List<SearchCompanyInfoModel.BrandandinvestorBean> data) {
            super(context, data);
        }

        @Override
        public int getViewLayoutId(int convertType, int viewType) {
            return R.layout.view_company_list_brand;
        }

        @Override
        public Object createViewHolder(int convertType, View view, ViewGroup parent, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int viewType) {
            // Any exception during binding, such as a failed cast of the holder, is printed and
            // swallowed, leaving the row unchanged.
            try {
                ViewHolder holder = (ViewHolder) viewHolder;
                Object object = getItem(position);
                if (object instanceof SearchCompanyInfoModel.BrandandinvestorBean) {
                    // The rebuild happens only while brandListUpdate is true and then clears it,
                    // so rebinds keep the current inner adapter.
                    if (brandListUpdate) {
                        brandListUpdate = false;
                        SearchCompanyInfoModel.BrandandinvestorBean brandheadBean = (SearchCompanyInfoModel.BrandandinvestorBean) object;
                        CompanyBrandAdapter bAdapter = new CompanyBrandAdapter(mContext, brandheadBean.getList());
                        holder.recyclerView.setAdapter(bAdapter);
                        holder.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class ViewHolder {

            public RecyclerView recyclerView;

            /**
             * Builds the same horizontal, non-nested-scrolling inner list as the person holder,
             * but bound to the brand view id.
             */
            public ViewHolder(View view) {
                recyclerView = view.findViewById(R.id.header_brand_h_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                //设置间隔
                recyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(9f)));
            }
        }
    }

}
