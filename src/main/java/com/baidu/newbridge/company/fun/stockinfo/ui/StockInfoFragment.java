/*
 * Shows a paged list of StockInfoItem rows for the pid given in the activity parameters. A
 * condition bar with one filter sits above the list, and an optional footer names the data source.
 * init builds the views and the request and starts the list. The page adapter then passes each
 * loaded model back through static accessors to setConditionData, which fills the filter options
 * once, and to handlerData, which stamps pid on every item. The type argument chooses the adapter,
 * the footer text and the facet tab.
 */
package com.baidu.newbridge.company.fun.stockinfo.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoItem;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoModel;
import com.baidu.newbridge.company.fun.stockinfo.request.StockInfoRequest;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.poly.R;

import java.util.Map;
import java.util.TreeMap;

public class StockInfoFragment extends BaseFastFragmentView {
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public ConditionView conditionView;
    public PageListView listView;
    /**
     * Compared with "1", "2", "3" and "5" to choose the adapter, the facet tab and the footer.
     */
    public String type;
    public StockInfoRequest request;
    public String pid;
    public StockInfoModel firstPageData;
    // 用于筛选导致加载
    public boolean isInitData;
    // 是否已初始化筛选
    public boolean isInitCondition;

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.fragment_stock_info;
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {

    }

    @Override
    public void initData() {
        init();
    }

    public void init() {
        // getArguments() returns null when the fragment has no arguments. The exception is caught
        // and type stays null.
        try {
            type = getArguments().getString(INTENT_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pid = getActStringParam("pid");
        conditionView = (ConditionView) findViewById(com.baidu.xin.aiqicha.R.id.condition_view);
        conditionView.setOnConditionSelectListener(new StockInfoFragment$1(this));
        SingleListView singleListView = new SingleListView(mActivity);
        conditionView.addConditionView(new ConditionKey("shareholdRatio"), "持股比例", singleListView);
        request = new StockInfoRequest(mActivity, pid);
        listView = (PageListView) findViewById(com.baidu.xin.aiqicha.R.id.listview);
        listView.setShowAllLoad(false);
        listView.setPageListAdapter(new StockInfoFragment$2(this));
        View foot = createFoot();
        if (foot != null) {
            listView.addFootView(foot);
        }
        listView.start();
    }

    /**
     * Writes pid into every item. A null model or an empty list is skipped.
     */
    private void handlerData(StockInfoModel stockInfoModel) {
        if(stockInfoModel == null){
            return;
        }
        if(ListUtil.isEmpty(stockInfoModel.getList())){
            return;
        }
        for (StockInfoItem item : stockInfoModel.getList()){
            item.setcPid(pid);
        }
    }

    private View createFoot() {
        TextView tv = new TextView(mActivity);
        // Types "1" and "3" get one source line and type "5" gets no footer. Every other value,
        // null included, gets the default line.
        if (StringUtil.isEquals("1", type) || StringUtil.isEquals("3", type)) {
            tv.setText("数据来源：上市披露、招股书、企业年报");
        } else if (StringUtil.isEquals("5", type)) {
            return null;
        } else {
            tv.setText("数据来源：国家企业信用信息公示系统");
        }
        tv.setTextSize(10);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setGravity(Gravity.CENTER);
        // The footer lives inside the list, so it uses AbsListView parameters: full width and 30dp
        // converted to pixels.
        tv.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(30.0F)));
        return tv;
    }

    private void setConditionData(StockInfoModel data) {
        if (data == null) {
            return;
        }
        // Filter options are built once, so later pages and filter reloads do not reset the user's
        // selection.
        if (isInitCondition) {
            return;
        }
        // isInitCondition stays false here, so a later response that does carry facets can still
        // fill the bar.
        if (data.getFacets() == null) {
            conditionView.setVisibility(View.GONE);
            return;
        }
        int tabIndex = 0;
        // Type "2" with two tabs gives tabIndex 1. Every other case uses tab 0.
        if (StringUtil.isEquals("2", type) && data.getTabs().size() > 1) {
            tabIndex = 1;
        }
        TreeMap<String, ConditionItemModel> map = data.getFacets().getMap(tabIndex);
        for (Map.Entry<String, ConditionItemModel> entry : map.entrySet()) {
            // The first value of each facet that has values gets setAll(true) before the map
            // reaches the condition view.
            if (!ListUtil.isEmpty(entry.getValue().getValues())) {
                ((ConditionItemModel.ConditionSubItemModel) entry.getValue().getValues().get(0)).setAll(true);
            }
        }
        conditionView.setData(map);
        isInitCondition = true;
    }

    public void setFirstPageData(StockInfoModel firstPageData) {
        this.firstPageData = firstPageData;
    }

    public ConditionView getConditionView() {
        return conditionView;
    }

    public View getLine() {
        return findViewById(R.id.line);
    }

    public PageListView getListView() {
        return listView;
    }

    /**
     * True once a load has finished. A filter choice sets it to false until that reload succeeds.
     */
    public boolean isInitData() {
        return isInitData;
    }

    /**
     * These static helpers let the page adapter and the listeners read and write the fields and
     * call the private helpers.
     */
    public static ConditionView readConditionView(StockInfoFragment fragment) {
        return fragment.conditionView;
    }

    public static StockInfoModel readFirstPageData(StockInfoFragment fragment) {
        return fragment.firstPageData;
    }

    public static PageListView readListView(StockInfoFragment fragment) {
        return fragment.listView;
    }

    public static StockInfoRequest readRequest(StockInfoFragment fragment) {
        return fragment.request;
    }

    public static String readType(StockInfoFragment fragment) {
        return fragment.type;
    }

    public static void writeFirstPageData(StockInfoFragment fragment, StockInfoModel firstPageData) {
        fragment.firstPageData = firstPageData;
    }

    public static void writeIsInitData(StockInfoFragment fragment, boolean isInitData) {
        fragment.isInitData = isInitData;
    }

    public static void callHandlerData(StockInfoFragment fragment, StockInfoModel model) {
        fragment.handlerData(model);
    }

    public static void callSetConditionData(StockInfoFragment fragment, StockInfoModel model) {
        fragment.setConditionData(model);
    }
}
