/*
 * Sends the supplier search and shop-detail calls: hot-search words, search filter conditions, the
 * supplier list, a shop's head info, its goods lists, recommended shops, inquiry recommend labels
 * and goods filter options. A static block registers each param class with an endpoint and a
 * response type under one function label; three responses are lists, described with Gson TypeToken
 * so the element type survives erasure. Each public method builds its param, copies the caller's
 * arguments into it, either directly or into an InnerParam set with setParam, and passes it with
 * the callback to the inherited executeRequest. The registrations are static and shared by every
 * instance.
 */
package com.baidu.newbridge.search.supplier.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.supplier.model.SupplierDetailOptionsModel;
import com.baidu.newbridge.search.supplier.model.SupplierHotSearchModel;
import com.baidu.newbridge.search.supplier.model.SupplierInquiryRecommendLabelModel;
import com.baidu.newbridge.search.supplier.model.SupplierListModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailHeadModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailRecommendModel;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerModel;
import com.baidu.newbridge.search.supplier.request.param.SupplierConditionParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierDetailOptionsParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierGoodsParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierHeadParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierHotSearchParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierInquiryRecommendLabelParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierListParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierRecommendParam;
import com.baidu.newbridge.search.supplier.request.param.SupplierServerParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Final subclass of AppRequest; each instance keeps the Context given to its constructor, while
 * the protocol registrations are made once per class.
 */
public final class SupplierRequest extends AppRequest {

    /**
     * Passes the Context to the base; the first construction also runs the static registrations,
     * so they exist before any method sends a param.
     */
    public SupplierRequest(Context context) {
        super(context);
    }

    /**
     * Label given to all nine addProtocol calls in this class. The recommend list, goods list and
     * detail options endpoints use createB2BCrmUrlModel; the other six use createB2BUrlModel.
     */
    private static final String FUNCTION_SUPPLIER = "\u627e\u5546\u5b9d";

    //热搜词
    private static final String URL_SUPPLIER_HOT_SEARCH = "/app/supplierHotsearchAjax";
    //筛选条件
    private static final String URL_SUPPLIER_CONDITION = "/app/getSupplierSearchFilterAjax";
    //推荐列表
    private static final String URL_SUPPLIER_RECOMMEND_LIST = "/business/center/flow/goods/queryRecommendShops";
    //其他商品列表
    private static final String URL_SUPPLIER_SERVER_LIST = "/app/shopDetailGoodsAjax";
    //列表
    private static final String URL_SUPPLIER_LIST = "/app/supplierSearchAjax";
    //头部信息
    private static final String URL_SUPPLIER_HEAD = "/app/shopDetailHeadAjax";
    //全部产品列表
    private static final String URL_SUPPLIER_GOODS_LIST = "/business/center/flow/goods/queryShopGoodsList";
    //询底价推荐标签
    private static final String URL_SUPPLIER_INQUIRY_RECOMMEND_LABEL = "/detail/getConsultBasePriceRecommendLabelAjax";
    //产品更多筛选项
    private static final String URL_SUPPLIER_DETAIL_OPTIONS = "/business/center/flow/goods/queryShopOpts";

    /**
     * The single instance of the nested Companion, whose private constructor allows no other; it
     * has no members.
     */
    public static final Companion Companion = new Companion();

    static {
        //热搜词
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierHotSearchParam.class,
                createB2BUrlModel(URL_SUPPLIER_HOT_SEARCH), new TypeToken<List<? extends SupplierHotSearchModel>>(){}.getType());
        //筛选条件
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierConditionParam.class,
                createB2BUrlModel(URL_SUPPLIER_CONDITION), new TypeToken<List<ConditionItemModel>>(){}.getType());
        //推荐列表
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierRecommendParam.class,
                createB2BCrmUrlModel(URL_SUPPLIER_RECOMMEND_LIST), SupplierDetailRecommendModel.class);
        //其他商品列表
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierServerParam.class,
                createB2BUrlModel(URL_SUPPLIER_SERVER_LIST), SupplierServerModel.class);
        //列表
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierListParam.class,
                createB2BUrlModel(URL_SUPPLIER_LIST), SupplierListModel.class);
        //头部信息
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierHeadParam.class,
                createB2BUrlModel(URL_SUPPLIER_HEAD), SupplierDetailHeadModel.class);
        //全部产品列表
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierGoodsParam.class,
                createB2BCrmUrlModel(URL_SUPPLIER_GOODS_LIST), SupplierDetailGoodsModel.class);
        //询底价推荐标签
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierInquiryRecommendLabelParam.class,
                createB2BUrlModel(URL_SUPPLIER_INQUIRY_RECOMMEND_LABEL),
                new TypeToken<List<SupplierInquiryRecommendLabelModel>>(){}.getType());
        //产品更多筛选项
        BaseAppRequest.addProtocol(FUNCTION_SUPPLIER, SupplierDetailOptionsParam.class,
                createB2BCrmUrlModel(URL_SUPPLIER_DETAIL_OPTIONS),
                SupplierDetailOptionsModel.class);
    }

    /**
     * 热搜词
     */
    public final void supplierHotSearch(NetworkRequestCallBack<List<SupplierHotSearchModel>> callBack) {
        // The hot-search param has no fields. The callback's List<SupplierHotSearchModel> fits the
        // wildcard type List<? extends SupplierHotSearchModel> registered for this param.
        SupplierHotSearchParam param = new SupplierHotSearchParam();
        executeRequest(param, false, callBack);
    }

    /**
     * 筛选条件
     */
    public final void supplierCondition(NetworkRequestCallBack<List<ConditionItemModel>> callBack) {
        // No fields are set; the registered type is List<ConditionItemModel>, which uses the model
        // class from the normal-search package.
        SupplierConditionParam param = new SupplierConditionParam();
        executeRequest(param, false, callBack);
    }

    /**
     * 推荐列表
     */
    public final void recommendList(String pid, int sortType, NetworkRequestCallBack<SupplierDetailRecommendModel> callBack) {
        // Only pid goes into the InnerParam, which is then attached with setParam.
        SupplierRecommendParam param = new SupplierRecommendParam();
        SupplierRecommendParam.InnerParam innerParam = new SupplierRecommendParam.InnerParam();
        innerParam.setPid(pid);
        param.setParam(innerParam);
        executeRequest(param, false, callBack);
    }

    /**
     * 其他商品列表
     */
    public final void serverList(String pid, String key, int loadType, NetworkRequestCallBack<SupplierServerModel> callBack) {
        // Fields are set straight on the param, with no InnerParam. The int loadType is sent as
        // the page string, so 2 becomes "2", and key fills the type field.
        SupplierServerParam param = new SupplierServerParam();
        param.setType(key);
        param.setPage(String.valueOf(loadType));
        param.setPid(pid);
        executeRequest(param, false, callBack);
    }

    /**
     * 列表
     */
    public final void supplierList(String q, int page, String filters, String o, String lat, String lng, NetworkRequestCallBack<SupplierListModel> callBack) {
        // Every search input is copied unchanged onto the param, with lat and lng kept as strings;
        // nothing is checked or defaulted here, so nulls pass through as given.
        SupplierListParam param = new SupplierListParam();
        param.setQ(q);
        param.setPage(page);
        param.setFilters(filters);
        param.setO(o);
        param.setLat(lat);
        param.setLng(lng);
        executeRequest(param, callBack);
    }

    /**
     * 头部信息
     */
    public final void headInfo(String pid, NetworkRequestCallBack<SupplierDetailHeadModel> callBack) {
        // pid is the only field; false is passed as the extra argument.
        SupplierHeadParam param = new SupplierHeadParam();
        param.setPid(pid);
        executeRequest(param, false, callBack);
    }

    /**
     * 全部产品列表
     *
     * @param loadType         当前页
     * @param pid              公司id
     * @param key              关键词
     * @param sortType         排序类型
     * @param minPrice         最低价格
     * @param maxPrice         最高价格
     * @param minimumOrderType 最小起订量
     * @param recommendLabel   是否有价格
     * @param brand            品牌筛选id
     * @param cate             分类
     */
    public final void supplierGoods(int loadType, String pid, String key, int sortType, String minPrice,
                                    String maxPrice, int minimumOrderType, int recommendLabel, List<String> brand, List<String> cate,
                                    NetworkRequestCallBack<SupplierDetailGoodsModel> callBack) {
        // Arguments are renamed on the way into the InnerParam: loadType becomes curPage, sortType
        // becomes orderField, minPrice and maxPrice become startPrice and endPrice,
        // minimumOrderType becomes startNum, recommendLabel becomes hasPrice and key becomes
        // query. For example, loadType 3 with sortType 1 sends curPage 3 and orderField 1.
        SupplierGoodsParam param = new SupplierGoodsParam();
        SupplierGoodsParam.InnerParam innerParam = new SupplierGoodsParam.InnerParam();
        innerParam.setPid(pid);
        innerParam.setOrderField(sortType);
        innerParam.setStartPrice(minPrice);
        innerParam.setEndPrice(maxPrice);
        innerParam.setStartNum(minimumOrderType);
        innerParam.setHasPrice(recommendLabel);
        // The brand and cate lists go to the setters as given, with no null or empty check here.
        innerParam.setBrand(brand);
        innerParam.setQuery(key);
        innerParam.setCate(cate);
        innerParam.setCurPage(loadType);
        param.setParam(innerParam);
        // false is passed as the extra argument, as in seven of the nine methods in this class.
        executeRequest(param, false, callBack);
    }

    /**
     * 询底价推荐标签
     */
    public final void supplierInquiryRecommendLabel(String pid, NetworkRequestCallBack<List<SupplierInquiryRecommendLabelModel>> callBack) {
        // Fields are set straight on the param; the callback receives a
        // List<SupplierInquiryRecommendLabelModel>, matching the TypeToken registration.
        SupplierInquiryRecommendLabelParam param = new SupplierInquiryRecommendLabelParam();
        param.setPid(pid);
        executeRequest(param, false, callBack);
    }

    /**
     * 更多筛选项
     */
    public final void supplierDetailOptions(String pid, NetworkRequestCallBack<SupplierDetailOptionsModel> callBack) {
        // The two-argument executeRequest is used here and in supplierList only.
        SupplierDetailOptionsParam param = new SupplierDetailOptionsParam();
        param.setPid(pid);
        executeRequest(param, callBack);
    }

    /**
     * Nested holder with a private constructor and no members; the static Companion field is the
     * only place that creates an instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
