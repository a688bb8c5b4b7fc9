/*
 * Presenter for the brand search screen: it fills request parameters, issues BrandRequest calls
 * and routes the results to a BrandView through the numbered callback classes, which reach its
 * members via the static accessors at the end. The list is driven either by a hover page list
 * (setPageAdapter, then startBrandRequest()) or by a plain PageListView
 * (startBrandRequest(PageListView)); both send each page through brandListRequest, which writes
 * the page number into the shared brandParam. A count header holds the total and the estimated
 * registration rate. Search history is kept in DataManger, and a clue submission ends by routing
 * to the AiBot page.
 */
package com.baidu.newbridge.search.normal.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.aibot.utils.AiBotEncode;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.activity.BrandProjectListActivity;
import com.baidu.newbridge.search.normal.adapter.BrandAdapter;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.brand.BrandModel;
import com.baidu.newbridge.search.normal.model.brand.BrandPhoneModel;
import com.baidu.newbridge.search.normal.model.brand.BrandSubmitClueModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.normal.model.brand.MarkCategoryModel;
import com.baidu.newbridge.search.normal.model.brand.SearchBrandHistoryModel;
import com.baidu.newbridge.search.normal.request.brand.BrandRequest;
import com.baidu.newbridge.search.normal.request.brand.param.BrandParam;
import com.baidu.newbridge.search.normal.request.brand.param.BrandSuggestParam;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandPresenter {
    public BrandRequest brandRequest;
    public BridgeRequest bridgeRequest;
    /**
     * Shared mutable query state: brandListRequest overwrites its page number on every request,
     * while the report link and the estimate read its query; setBrandParam can replace it, and a
     * null value turns off list requests and the estimate.
     */
    public BrandParam brandParam;
    public BrandView brandView;
    /**
     * Not set by the constructor; the experiment checks, both adapters, the report link and
     * goAiBot all read it, so setContext has to run before those.
     */
    public Context context;
    /**
     * countView, countTv and gaiLvTv are filled only by createCountView, which only setPageAdapter
     * calls; on the PageListView path they stay null and the count and rate updates are skipped.
     */
    public View countView;
    public TextView countTv,gaiLvTv;
    /**
     * Stored only by startBrandRequest(PageListView).
     */
    public PageListView pageListView;
    public BrandPhoneModel brandPhoneModel;

    public BrandPresenter(BrandView brandView) {
        this.brandView = brandView;
        // The request object is bound to the view's context, not to the context field set later.
        brandRequest = new BrandRequest(brandView.getBrandContext());
        brandParam = new BrandParam();
    }

    public void setBrandParam(BrandParam brandParam) {
        this.brandParam = brandParam;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPageAdapter(NewHoldPageListView listView) {
        countView = createCountView();
        // Under the new-search experiment the header becomes a list head view; otherwise
        // HoverBrandListAdapter attaches it as the adapter's view, so it appears once either way.
        if(ExperimentUtil.INSTANCE.isNewSearch(context)){
            listView.addHeadView(countView);
        }
        listView.setPageAdapter(new HoverBrandListAdapter(), true);
    }

    public class HoverBrandListAdapter implements IHoverPageListAdapter<BrandModel.ListBean> {

        private HoverBrandListAdapter() {
        }

        /**
         * Builds the brand adapter for the loaded items and pairs it with a view chosen by the
         * same experiment check used in setPageAdapter.
         */
        @Override
        public AdapterViewModel createPageAdapter(List<BrandModel.ListBean> list) {
            BrandAdapter brandAdapter = new BrandAdapter(context, list);
            AdapterViewModel model = new AdapterViewModel();
            model.setAdapter(brandAdapter);
            if(ExperimentUtil.INSTANCE.isNewSearch(context)){
                // A blank placeholder stands in here because the count header is already a list
                // head view.
                model.setView(new View(context));
            }else{
                model.setView(countView);
            }
            return model;
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener listener) {
            brandListRequest(pageNo, listener);
        }

        /**
         * No other adapters are added beside the brand list.
         */
        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            return null;
        }
    }

    public class BrandListAdapter implements IPageListAdapter<BrandModel.ListBean> {

        private BrandListAdapter() {
        }

        @Override
        public BridgeBaseAdapter<BrandModel.ListBean> createAdapter(List<BrandModel.ListBean> list) {
            BrandAdapter brandAdapter = new BrandAdapter(context, list);
            // The adapter type follows the query's f value, and falls back to "0" when there is no
            // parameter object.
            if (brandParam != null) {
                brandAdapter.setType(brandParam.getF());
            } else {
                brandAdapter.setType("0");
            }
            return brandAdapter;
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener listener) {
            brandListRequest(pageNo, listener);
        }
    }

    private View createCountView() {
        // Inflated once with the view's context and no parent; the report area's click handler is
        // bound here.
        View view = LayoutInflater.from(brandView.getBrandContext()).inflate(R.layout.head_brand_list, null);
        countTv = view.findViewById(com.baidu.crm.splash.R.id.count_tv);
        gaiLvTv = view.findViewById(R.id.gai_lv_tv);
        ConstraintLayout reportLayout = view.findViewById(R.id.bao_gao_layout);
        reportLayout.setOnClickListener(this::onReportClick);
        return view;
    }


    private void onReportClick(View view) {
        // Opens an H5 page for the current query, URI-encoded so spaces and non-ASCII text survive
        // in the link; it reads brandParam directly, so the parameter object must be non-null when
        // the header is clicked.
        ClickUtils.openH5(context, BridgeGatewayApi.getYiQiFuHost() + "/m/toolForRegisteringTrademark/detail?trademark=" + Uri.encode(brandParam.getQ()) + "&complete=true&entryForTool=markList", "");
    }

    private void brandListRequest(int pageNo, OnPageDataListener listener) {
        // Without parameters the request is dropped and the listener is never called back.
        if (brandParam == null) {
            return;
        }
        // The page number goes into the shared parameter object, so asking for page 3 sends p="3"
        // with the current query.
        this.brandParam.setP(String.valueOf(pageNo));
        // Keeps the last request handle; a new BrandPresenter$3 per page ties this page's listener
        // to its response.
        bridgeRequest = brandRequest.getBrandList(brandParam, new BrandPresenter$3(this, listener));
    }

    public SearchBrandHistoryModel getSearchHistoryModel() {
        // Falls back to an empty model when nothing has been saved, so callers never get null.
        SearchBrandHistoryModel rmModel = DataManger.getInstance().get(SearchBrandHistoryModel.class);
        if (rmModel == null) {
            rmModel = new SearchBrandHistoryModel();
        }
        return rmModel;

    }

    public void getHotWord() {
        brandRequest.getHotWord(new BrandPresenter$1(this));
    }

    public void requestSuggestList(String q) {
        BrandSuggestParam param = new BrandSuggestParam();
        param.setQ(q);
        brandRequest.requestSuggestList(param, new BrandPresenter$2(this));
    }

    /**
     * Collects the suggestion beans themselves, which are SearchSuggestModel subtypes, into a new
     * list; a null or empty input gives an empty list, not null.
     */
    public List<SearchSuggestModel> convertModel(List<BrandSuggestModel.ResultBean> list) {
        List<SearchSuggestModel> searchList = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (BrandSuggestModel.ResultBean bean : list) {
                SearchSuggestModel model = bean;
                searchList.add(model);
            }
        }
        return searchList;
    }

    public void startBrandRequest(PageListView pageListView) {
        this.pageListView = pageListView;
        pageListView.setPageListAdapter(new BrandListAdapter());
        pageListView.start();
        // The estimate is requested right after the list starts and does not wait for page
        // results.
        calculateMarkRegister();
    }

    public void startBrandRequest() {
        // Starts the list owned by the view, then requests the estimate.
        brandView.getListView().start();
        calculateMarkRegister();
    }

    private void calculateMarkRegister() {
        // Skipped for a null parameter object or an empty query, so the rate label keeps its
        // earlier text.
        if (brandParam != null && !TextUtils.isEmpty(brandParam.getQ())) {
            brandRequest.calculateMarkRegister(brandParam.getQ(), new BrandPresenter$4(this));
        }
    }

    private void setTipContent(int total) {
        if (countTv != null) {
            // The total is written as plain text, e.g. 128 becomes "128"; without the header
            // nothing happens.
            countTv.setText(total + "");
        }
    }

    public void saveHistory(String q) {
        // Empty or null queries are not stored.
        if (TextUtils.isEmpty(q)) {
            return;
        }
        // Loads the stored history or a fresh one, adds the query and saves the whole model back;
        // handling of repeats and limits is left to addData.
        SearchBrandHistoryModel model = getSearchHistoryModel();
        model.addData(q);
        DataManger.getInstance().save(model);
    }

    public BrandPhoneModel getBrandPhoneModel() {
        return brandPhoneModel;
    }

    public void requestPhone() {
        this.brandRequest.getPhone(new BrandPresenter$6(this));
    }

    public void getCaptcha(String phone, NetworkRequestCallBack<Void> callBack){
        brandRequest.getCaptcha(phone,callBack);
    }

    /**
     * 提交商标注册线索
     */
    public void submitClue(String qq,String phone,String captcha,String brand,String thirdName,NetworkRequestCallBack<BrandSubmitClueModel> callBack){
        // The wrapper captures thirdName and phone so that, after success, goAiBot is called with
        // the same values the clue was sent with.
        brandRequest.submitClue(qq, phone, captcha, brand, thirdName, new BrandPresenter$5(this, callBack, thirdName, phone));
    }

    /**
     * 跳转AiBot
     * @param thirdName     第三方名称
     * @param phone         手机号码
     */
    private void goAiBot(String thirdName, String phone) {
        // Builds the AiBot entry data from the third-party name as intention, an agreement flag of
        // "1" and the encrypted phone, sent as one JSON route parameter.
        Map<String, String> map = new HashMap<>();
        map.put("intention", thirdName);
        map.put("isagree", "1");
        map.put("phone", AiBotEncode.encrypt(phone, "REPLACE_WITH_KEY"));
        BARouterModel mRouterModel = new BARouterModel("companyDetail");
        mRouterModel.setPage("aiBot");
        mRouterModel.addParams("qifuParam", GsonUtils.toJson(map));
        mRouterModel.addParams("source", "1");
        // payEntry depends on whether the screen is BrandProjectListActivity and whether the user
        // is logged in, giving four codes; a logged-out user on another screen gets 2020.
        if (context instanceof BrandProjectListActivity) {
            if (AccountUtils.getInstance().isLogin()) {
                mRouterModel.addParams("payEntry", "2017");
            } else {
                mRouterModel.addParams("payEntry", "2018");
            }
        } else {
            if (AccountUtils.getInstance().isLogin()) {
                mRouterModel.addParams("payEntry", "2019");
            } else {
                mRouterModel.addParams("payEntry", "2020");
            }
        }
        BARouter.start(context, mRouterModel);
    }

    public void getMarkCategory(NetworkRequestCallBack<List<MarkCategoryModel>> callBack) {
        brandRequest.getMarkCategory(callBack);
    }

    /**
     * Static bridges that let the callback classes read and write this presenter's state and call
     * its private methods.
     */
    public static BrandParam getBrandParamOf(BrandPresenter presenter) {
        return presenter.brandParam;
    }

    public static BrandPhoneModel getBrandPhoneModelOf(BrandPresenter presenter) {
        return presenter.brandPhoneModel;
    }

    public static BrandView getBrandViewOf(BrandPresenter presenter) {
        return presenter.brandView;
    }

    public static Context getContextOf(BrandPresenter presenter) {
        return presenter.context;
    }

    public static View getCountViewOf(BrandPresenter presenter) {
        return presenter.countView;
    }

    public static TextView getGaiLvTvOf(BrandPresenter presenter) {
        return presenter.gaiLvTv;
    }

    /**
     * Storing here is what makes the phone model visible to getBrandPhoneModel.
     */
    public static void setBrandPhoneModelOf(BrandPresenter presenter, BrandPhoneModel brandPhoneModel) {
        presenter.brandPhoneModel = brandPhoneModel;
    }

    public static void brandListRequestOf(BrandPresenter presenter, int pageNo, OnPageDataListener listener) {
        presenter.brandListRequest(pageNo, listener);
    }

    public static void goAiBotOf(BrandPresenter presenter, String thirdName, String phone) {
        presenter.goAiBot(thirdName, phone);
    }

    public static void setTipContentOf(BrandPresenter presenter, int total) {
        presenter.setTipContent(total);
    }
}
