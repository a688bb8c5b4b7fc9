/*
 * Shows the user's order list with two filter dropdowns, "type" and "status", and a title-bar
 * button for applying for an invoice. Each page load builds a procedure chain in requestData.
 * While the filter bar is still hidden, the chain first fetches the filter options and then the
 * order page; after that it fetches only the order page. The filter choice is stored in selectMap,
 * and the page number is stored in page. Both fields are read later by the list request and by the
 * invoice button. Choosing a "type" value of "-1" sends the list request and the invoice button
 * down a separate business-member path.
 */
package com.baidu.newbridge.order.activity;

import android.graphics.Color;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.order.adapter.OrderListAdapter;
import com.baidu.newbridge.order.model.BusinessOrderListModel;
import com.baidu.newbridge.order.model.OrderFilterModel;
import com.baidu.newbridge.order.model.OrderListModel;
import com.baidu.newbridge.order.model.OrderModel;
import com.baidu.newbridge.order.request.OrderRequest;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class OrderListActivity extends LoadingBaseActivity {

    public static final String ERROR_SERVER = "服务异常";
    public static final String KEY_PAY_ENTER = "KEY_PAY_ENTER";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    public static final int CONDITION_TAB_MAX_WIDTH_DP = 200;
    public static final String TITLE_RIGHT_COLOR = "#666666";
    // 全球数据报告Type
    public static final String TYPE_GLOBAL_REPORT = "7";
    // 供需集市会员Type
    public static final String TYPE_BUSINESS_MEMBER = "-1";
    /**
     * Opened as an H5 page in place of the native invoice route when the business-member type is
     * selected.
     */
    public static final String BUSINESS_INVOICE_H5_URL =
            "https://invoice.example/getEntryPath/ENTRY_ID_PLACEHOLDER ";
    public static final String BUSINESS_MEMBER_NAME = "供需集市会员";

    public PageListView pageListView;
    public ConditionView conditionView;
    public OrderRequest orderRequest;
    /**
     * Page index handed in by PageListView through requestPageData. It is kept in a field because
     * the list procedures run later and read it from here.
     */
    public int page;
    public int payEnter;
    public String orderId;
    /**
     * Holds the single chosen option per filter key, such as "type" or "status". It stays null
     * until the user first picks a filter, so the first load sends no filter and the type checks
     * return false.
     */
    public Map<String, ConditionItemModel.ConditionSubItemModel> selectMap;

    @Override
    public void initActivity() {
        orderRequest = new OrderRequest(this);
        payEnter = getIntParam(KEY_PAY_ENTER);
        orderId = getStringParam(KEY_ORDER_ID);
        setTitleText("我的订单");
        initConditionView();
        initListView();
        setTitleRightText("申请发票");
        // The activity relies on its base class calling this before initData. The condition view
        // must exist before any page request, because requestData reads its visibility.
        mTitleBar.getRightCtv().setTextColor(Color.parseColor(TITLE_RIGHT_COLOR));
    }

    /**
     * 筛选栏
     */
    private void initConditionView() {
        conditionView = (ConditionView) findViewById(R.id.condition_view);
        SingleListView typeListView = new SingleListView(this);
        typeListView.setShowImgStyle(true);
        conditionView.setTabMaxWidth(ScreenUtil.dip2px(CONDITION_TAB_MAX_WIDTH_DP));
        conditionView.addConditionView("type", "订单类型", typeListView);
        SingleListView statusListView = new SingleListView(this);
        statusListView.setShowImgStyle(true);
        conditionView.addConditionView("status", "订单状态", statusListView);
        // 筛选item选择回调
        conditionView.setOnConditionSelectListener(map -> {
            selectMap = getSelectCondition(map);
            pageListView.start();
        });
        // tab点击埋点
        conditionView.setConditionTabClickListener(id -> {
            // Any tab id other than "type" is tracked as "status".
            if (StringUtil.isEquals(id, "type")) {
                UBCTrackUtils.traceClick(context, "type");
            } else {
                UBCTrackUtils.traceClick(context, "status");
            }
        });
        // Kept invisible until a page first loads successfully. requestData uses this visibility
        // as its flag for whether the filter options still need fetching.
        conditionView.setVisibility(View.INVISIBLE);
        conditionView.setTabBgRes(R.drawable.bg_boss_detail_card_bottom_disable);
    }

    private void initListView() {
        pageListView = (PageListView) findViewById(R.id.page_list);
        pageListView.setPageLoadingViewBg(R.color.bridge_title_bar);
        pageListView.setEnableRefresh(true);
        // PageListView calls requestPageData for each load, whether it is the first page, a
        // refresh or the next page. It calls createAdapter to build the row adapter from the
        // loaded list.
        pageListView.setPageListAdapter(new IPageListAdapter<OrderListModel>() {
            @Override
            public BridgeBaseAdapter<OrderListModel> createAdapter(List list) {
                OrderListAdapter adapter = new OrderListAdapter(OrderListActivity.this, list);
                // 订单发生变化
                adapter.setOnOrderChangeListener(() -> pageListView.autoRefresh());
                adapter.setPayEnter(payEnter);
                adapter.setOrderId(orderId);
                return adapter;
            }

            @Override
            public void requestPageData(int p, OnPageDataListener listener) {
                page = p;
                requestData(listener);
            }
        });
    }

    private void requestData(final OnPageDataListener listener) {
        ProcedureManger manger = new ProcedureManger();
        // The filter request is repeated on each load until one succeeds, because only onSuccess
        // makes the view visible. A failed first load therefore retries the filter fetch on the
        // next attempt.
        if (conditionView.getVisibility() != View.VISIBLE) {
            manger.addProcedure(new FilterProcedure());
        }
        manger.addProcedure(new OrderListProcedure());
        manger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onFailure(Object o) {
                if(o != null){
                    // Failures always report code -1. A non-null reason is passed on as text, and
                    // a null one falls back to ERROR_SERVER.
                    listener.onFail(-1, o.toString());
                }else{
                    listener.onFail(-1, ERROR_SERVER);
                }
            }

            @Override
            public void onSuccess(Object pageModel) {
                listener.onSuccess((IPageModel) pageModel);
                // Runs after the listener has been given the page, so the filter bar appears only
                // once real data is shown.
                conditionView.setVisibility(View.VISIBLE);
            }
        });
        manger.start();
    }

    @Override
    public void initData() {
        pageListView.start();
    }

    @Override
    public void onTitleRightTvClick() {
        // The choice depends on the current "type" selection. The business-member type opens the
        // H5 invoice page, and every other type, or no selection, uses the native invoice route.
        if (isBusinessMemberType()) {
            ClickUtils.openH5(this, BUSINESS_INVOICE_H5_URL, "");
        } else {
            // 发票申请
            BARouterModel barouterModel = new BARouterModel("order");
            barouterModel.setPage("invoice");
            if (isGlobalReportType()) {
                // For the global report type "7", the invoice page is opened on tab "2". Other
                // types use the route's default tab.
                barouterModel.setTab("2");
            }
            BARouter.start(this, barouterModel);
        }
    }

    private boolean isBusinessMemberType() {
        return TYPE_BUSINESS_MEMBER.equals(getSelectedTypeValue());
    }

    private boolean isGlobalReportType() {
        return TYPE_GLOBAL_REPORT.equals(getSelectedTypeValue());
    }

    private String getSelectedTypeValue() {
        // Returns null both before any filter has been chosen and when no "type" entry was
        // selected, so the equality checks in the callers return false.
        if (selectMap == null) {
            return null;
        }
        ConditionItemModel.ConditionSubItemModel model = selectMap.get("type");
        return model != null ? model.getValue() : null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public String getUBCPageName() {
        return "mine_order";
    }

    /**
     * 筛选
     */
    public class FilterProcedure extends Procedure {

        private FilterProcedure() {
        }

        @Override
        public void doProcedure(Object o) {
            orderRequest.requestFilter(new NetworkRequestCallBack<OrderFilterModel>() {
                @Override
                public void onSuccess(OrderFilterModel orderFilterModel) {
                    // A response without facets fails the whole chain with ERROR_SERVER, so the
                    // list is not requested either.
                    if (orderFilterModel == null || orderFilterModel.getFacets() == null) {
                        procedureFailure(ERROR_SERVER);
                        return;
                    }
                    // The hand-off to the next procedure is called before the options are built
                    // and given to conditionView. On this first load selectMap is still null, so
                    // the list is requested without filters.
                    nextProcedure();
                    Map<String, ConditionItemModel> map =
                            new HashMap<>();
                    ConditionItemModel conditionItemModel;
                    for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : orderFilterModel.getFacets().entrySet()) {
                        conditionItemModel = new ConditionItemModel();
                        // For each facet with options, the first option is marked as selected and
                        // as the "all" choice, making it the default. A facet with an empty or
                        // null list is still added to the map, with no option marked.
                        if (!ListUtil.isEmpty(entry.getValue())) {
                            ConditionItemModel.ConditionSubItemModel defaultModel = entry.getValue().get(0);
                            defaultModel.setSelect(true);
                            defaultModel.setAll(true);
                            // 添加 -"供需集市会员"- 选项
                            if ("type".equals(entry.getKey())) {
                                ConditionItemModel.ConditionSubItemModel businessMemberItem =
                                        new ConditionItemModel.ConditionSubItemModel();
                                businessMemberItem.setName(BUSINESS_MEMBER_NAME);
                                businessMemberItem.setValue(TYPE_BUSINESS_MEMBER);
                                entry.getValue().add(businessMemberItem);
                            }
                        }
                        conditionItemModel.setValues(entry.getValue());
                        map.put(entry.getKey(), conditionItemModel);
                    }
                    conditionView.setData(map);
                }

                @Override
                public void onFail(String msg) {
                    procedureFailure(msg);
                }
            });
        }
    }

    /**
     * 列表
     */
    public class OrderListProcedure extends Procedure {

        private OrderListProcedure() {
        }

        @Override
        public void doProcedure(Object o) {
            // Both branches send the same page and selectMap. They differ only in which request is
            // made and how the response is unwrapped.
            if (isBusinessMemberType()) {
                requestBusinessOrderList();
            } else {
                requestOrderList();
            }
        }

        private void requestOrderList() {
            orderRequest.requestList(page, selectMap, new NetworkRequestCallBack<OrderModel>() {
                @Override
                public void onSuccess(OrderModel orderModel) {
                    if (orderModel == null) {
                        procedureFailure(ERROR_SERVER);
                    } else {
                        nextProcedure(orderModel);
                    }
                }

                @Override
                public void onFail(String msg) {
                    procedureFailure(msg);
                }
            });
        }

        private void requestBusinessOrderList() {
            orderRequest.requestBusinessList(page, selectMap, new NetworkRequestCallBack<BusinessOrderListModel>() {
                @Override
                public void onSuccess(BusinessOrderListModel businessOrderListModel) {
                    if (businessOrderListModel == null) {
                        procedureFailure(ERROR_SERVER);
                    } else {
                        // The business response wraps the order page, so only its inner order
                        // model is passed down the chain.
                        nextProcedure(businessOrderListModel.getOrderModel());
                    }
                }

                @Override
                public void onFail(int errNo, String msg) {
                    // This callback overrides the variant that takes an error number and calls the
                    // parent's handling before failing the chain with the message.
                    super.onFail(errNo, msg);
                    procedureFailure(msg);
                }
            });
        }
    }

    /**
     * Reduces each filter's selected list to its first element. For example, {"type": [A, B],
     * "status": []} becomes {"type": A}, because keys with empty lists are dropped. An empty or
     * null input returns an empty map rather than null.
     */
    private Map<String, ConditionItemModel.ConditionSubItemModel> getSelectCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
        Map<String, ConditionItemModel.ConditionSubItemModel> map = new HashMap<>();
        if (ListUtil.isEmpty(selectMap)) {
            return map;
        }
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : selectMap.entrySet()) {
            if (!ListUtil.isEmpty(entry.getValue())) {
                map.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return map;
    }
}
