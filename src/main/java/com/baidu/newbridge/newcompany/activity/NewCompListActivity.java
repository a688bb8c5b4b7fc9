/*
 * Shows a paged list of newly added companies for one province, with a search box, "成立日期" and
 * "注册资本" single-choice filters, a "更多选项" panel and a sort menu. On start it reads the province
 * code and title from the intent, asks the presenter for filter metadata, and seeds the presenter
 * with a JSON filter that holds only the province code. Filter, sort and search events each store
 * a parameter on the presenter (setF, setO, setQ) and then call initData, which collapses the
 * condition view and asks the presenter to reload the list. When filter metadata arrives,
 * setFilterConditionData fills the condition tabs and the sort menu. The more-options panel shows
 * a live count, built from the same province-augmented parameter string.
 */
package com.baidu.newbridge.newcompany.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.newcompany.model.NewCompNumModel;
import com.baidu.newbridge.newcompany.model.OrderModel;
import com.baidu.newbridge.newcompany.presenter.NewCompPresenter;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增企业列表
 */

public class NewCompListActivity extends LoadingBaseActivity implements INewCompSearchView {

    /**
     * Intent extra keys; if the INTENT_CODE value is empty, initActivity finishes the page before
     * any view or the presenter is set up.
     */
    public static final String INTENT_CODE = "provinceCode";
    public static final String INTENT_TITLE = "title";
    /**
     * Container whose touch listener is used only to drop search focus and hide the keyboard.
     */
    private AddFrameLayout frameLayout;
    private NewCompPresenter presenter;
    /**
     * Non-empty once initActivity passes its guard; getStringF adds it to every filter string it
     * builds.
     */
    private String provinceCode;
    private NewHoldPageListView mHoldPageListView;
    private EditText searchEdt;
    private TextView searchTv;
    private ImageView clearIv;
    /**
     * Used in the page title, as the presenter's display name, and as the text of the province
     * condition item in getStringF.
     */
    private String title;
    private ConditionMoreView mConditionMoreView;
    private SingleListView dateView, regView;
    /**
     * Last text typed in the search box; setQ mirrors it to the presenter, and searchCount passes
     * it to the count request.
     */
    private String query;
    /**
     * Base filter holding only the province; it is restored when the user clears every selection.
     */
    private String filterCondition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_comp_list;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getUBCPageName() {
        return "new_enterprise_result";
    }

    @Override
    public void initActivity() {
        provinceCode = getStringParam(INTENT_CODE);
        title = getStringParam(INTENT_TITLE);
        // Without a province code the page is closed and no setup runs.
        if (TextUtils.isEmpty(provinceCode)) {
            finish();
            return;
        }
        setTitleText(title + "新增企业");
        frameLayout = findViewById(R.id.add_container);
        mHoldPageListView = findViewById(R.id.page_list_view);
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 14);
        mHoldPageListView.getPageListView().setBackgroundResource(R.color._F8F8F8);
        mHoldPageListView.getPageListView().setCustomEmptyView(createEmptyView());
        presenter = new NewCompPresenter(this);
        searchEdt = findViewById(R.id.search_edt);
        searchTv = findViewById(R.id.search_tv);
        clearIv = findViewById(R.id.clear_iv);
        // The condition sub-views are registered here, before filterRequest, so
        // setFilterConditionData has tabs to fill.
        initConditionView();
        presenter.filterRequest();
        List<String> provinceList = new ArrayList<>();
        provinceList.add(provinceCode);
        // For a province code P, Gson produces {"provinceCode":["P"]}.
        Map<String, List<String>> filter = new HashMap<>();
        filter.put("provinceCode", provinceList);
        filterCondition = GsonUtils.toJson(filter);
        presenter.setF(filterCondition);
        presenter.setDisName(title);
        initListener();
    }

    private View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_new_comp_list, null);
    }

    /**
     * Builds three condition tabs: a date list, a capital list with a custom-range footer, and the
     * "more options" panel. It also wires the selection and sort callbacks that drive list
     * reloads.
     */
    private void initConditionView() {
        //成立日期
        mHoldPageListView.setConditionTabType(1);
        mHoldPageListView.setConditionViewTabMaxWidth(ScreenUtil.dip2px(90.0f));
        ConditionKey key = new ConditionKey("startDate");
        dateView = new SingleListView(this);
        dateView.setShowImgStyle(true);
        dateView.setShowBottomRadius(true);
        dateView.setImageRes(R.drawable.icon_select_new);
        dateView.setOnConditionClickListener((conditionKey, selectValue) -> {
        });
        mHoldPageListView.addConditionSubView(key, "成立日期", dateView);
        //注册资本
        ConditionKey key1 = new ConditionKey("regCap");
        regView = new SingleListView(this);
        // The footer lets the user type a custom capital range instead of picking a preset row.
        regView.setFootView(createFootView(regView));
        regView.setShowImgStyle(true);
        regView.setShowBottomRadius(false);
        regView.setImageRes(R.drawable.icon_select_new);
        regView.setOnConditionClickListener((conditionKey, selectValue) -> {
        });
        mHoldPageListView.addConditionSubView(key1, "注册资本", regView);
        //更多选项
        mConditionMoreView = new ConditionMoreView(this);
        mConditionMoreView.setAllText("不限", true);
        mConditionMoreView.setLoginLayoutVisibility(View.GONE);
        // More-options clicks and resets only refresh the count shown in the panel; the list
        // itself reloads through the condition select listener below.
        mConditionMoreView.setOnConditionClickListener((conditionKey, selectValue) -> searchCount());
        mConditionMoreView.setOnResetClickListener(v -> searchCount());
        mHoldPageListView.addConditionSubView("key_other",
                "更多选项", mConditionMoreView, true);
        // A non-empty selection is merged with the province through getStringF. An empty one
        // reverts to filterCondition. If the map is non-empty but every list in it is empty,
        // createSelectCondition drops them all, so the result carries only the province.
        mHoldPageListView.setOnConditionSelectListener(selectMap -> {
            if (!ListUtil.isEmpty(selectMap)) {
                String f = getStringF(createSelectCondition(selectMap));
                presenter.setF(f);
            } else {
                presenter.setF(filterCondition);
            }
            initData();
        });
        // The chosen sort id is stored on the presenter before the reload.
        mHoldPageListView.showTabOrder(sortModel -> {
            presenter.setO(sortModel.id);
            initData();
        });
    }

    /**
     * 统计当前筛选条件下的企业数量
     */
    private void searchCount() {
        // Counts against the selection currently in the panel and the current query, whether or
        // not that selection has been applied to the list yet.
        String f = getStringF(createSelectCondition(mHoldPageListView.getConditionViewSelectCondition()));
        presenter.newCompNumRequest(f, query, new NetworkRequestCallBack<NewCompNumModel>() {
            @Override
            public void onSuccess(NewCompNumModel data) {
                if (data != null) {
                    // A null response and a failed request both clear the count text.
                    setSearchCountText("" + data.getTotal());
                } else {
                    setSearchCountText(null);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                setSearchCountText(null);
            }
        });
    }

    /**
     * The count text is set only for a non-empty string. Both null and "" clear it. Nothing
     * happens if the panel was never created.
     */
    private void setSearchCountText(String count) {
        if (mConditionMoreView == null) {
            return;
        }
        if (!TextUtils.isEmpty(count)) {
            mConditionMoreView.setCountText(count);
        } else {
            mConditionMoreView.setCountText(null);
        }
    }

    /**
     * 只保留有选中项的条件
     */
    private Map<String, List<ConditionItemModel.ConditionSubItemModel>> createSelectCondition(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> result = new HashMap<>();
        if (ListUtil.isEmpty(selectMap)) {
            return result;
        }
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : selectMap.entrySet()) {
            if (!ListUtil.isEmpty(entry.getValue())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Drops the keys and returns one inner list per non-empty selection. The order follows the
     * map's iteration order, which is unspecified for the HashMap built by createSelectCondition.
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
        List<List<ConditionItemModel.ConditionSubItemModel>> list = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : selectMap.entrySet()) {
            if (ListUtil.isEmpty(entry.getValue())) {
                continue;
            }
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Turns the flattened selection lists into the parameter string through
     * SearchUtils.createParam.
     */
    private String getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
        return SearchUtils.createParam(getConditionList(selectMap));
    }

    /**
     * 在选中条件中加入省份后生成筛选参数
     */
    private String getStringF(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap) {
        if (selectMap == null) {
            selectMap = new HashMap<>();
        }
        ConditionItemModel.ConditionSubItemModel provinceModel = new ConditionItemModel.ConditionSubItemModel();
        provinceModel.setKey(new ConditionKey("provinceCode"));
        provinceModel.setValue(provinceCode);
        provinceModel.setText(title);
        List<ConditionItemModel.ConditionSubItemModel> provinceList = new ArrayList<>();
        provinceList.add(provinceModel);
        selectMap.put("provinceCode", provinceList);
        return getSelectionCondition(selectMap);
    }

    /**
     * Inflates the min/max capital footer for the given list. OK stays disabled until at least one
     * field has text. Picking a preset row clears both fields. A valid range becomes a custom
     * "regCap" item that replaces the list's selection.
     */
    public View createFootView(SingleListView listView) {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_single_list_condition_layout, null);
        EditText startEdt = footView.findViewById(R.id.start_edt);
        EditText endEdt = footView.findViewById(R.id.end_edt);
        TextView okTv = footView.findViewById(R.id.ok_tv);
        okTv.setEnabled(false);
        startEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher reads the other field's current text, so OK reflects both fields
                // after any edit.
                okTv.setEnabled(checkOkStatus(s.toString(), endEdt.getText().toString()));
            }
        });
        endEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                okTv.setEnabled(checkOkStatus(startEdt.getText().toString(), s.toString()));
            }
        });
        // Picking a preset row empties both range fields, which also disables OK through the
        // watchers.
        listView.setSelectListener((parent, itemView, position, id) -> {
            startEdt.setText("");
            endEdt.setText("");
        });
        okTv.setOnClickListener(v -> {
            // A blank or unparsable field counts as 0. For example, start blank and end 500 gives
            // the range 0 to 500, while "0" in both fields hits the first toast.
            int start = NumberUtils.parserInt(startEdt.getText().toString(), 0);
            int end = NumberUtils.parserInt(endEdt.getText().toString(), 0);
            if (start == end && start == 0) {
                ToastUtil.showToastCenter("请输入筛选金额");
            } else if (start > end) {
                ToastUtil.showToastCenter("起始金额需要小于结束金额");
            } else {
                ConditionItemModel.ConditionSubItemModel model = new ConditionItemModel.ConditionSubItemModel();
                model.setText("自定义金额");
                // The value is encoded as "start-end"; for example, 100 and 500 give "100-500".
                model.setValue(start + "-" + end);
                model.setKey(new ConditionKey("regCap"));
                listView.changeSelectedItem(model);
            }
        });
        return footView;
    }

    /**
     * True when at least one of the two fields is non-empty.
     */
    private boolean checkOkStatus(String text1, String text2) {
        return !TextUtils.isEmpty(text1) || !TextUtils.isEmpty(text2);
    }

    private void initListener() {
        // Any touch-down in the container clears search focus and hides the keyboard. Returning
        // false lets the event continue to child views.
        frameLayout.setOnCustomerTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (searchEdt != null && searchEdt.hasFocus()) {
                        searchEdt.clearFocus();
                        ViewUtils.hideSoftInput(searchEdt);
                    }
                }
                return false;
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the text on the presenter, even when no reload follows.
                query = s.toString();
                presenter.setQ(query);
                // Auto-reload runs only from the second character on. Typing "ab" reloads at "b",
                // deleting back to "a" does not, and deleting to "" reloads the unfiltered list
                // and hides both buttons.
                if (s.length() > 0) {
                    searchTv.setVisibility(View.VISIBLE);
                    clearIv.setVisibility(View.VISIBLE);
                    if (s.length() >= 2) {
                        initData();
                    }
                } else {
                    initData();
                    clearIv.setVisibility(View.GONE);
                    searchTv.setVisibility(View.GONE);
                }
            }
        });
        // The search and clear buttons show only while the box is focused and holds text.
        searchEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && searchEdt.getText().length() > 0) {
                searchTv.setVisibility(View.VISIBLE);
                clearIv.setVisibility(View.VISIBLE);
            } else {
                searchTv.setVisibility(View.GONE);
                clearIv.setVisibility(View.GONE);
            }
            if (hasFocus) {
                UBCTrackUtils.traceClick(this, "searchbox");
            }
        });
        searchTv.setOnClickListener(v -> {
            // A single character is refused. An empty box passes and reloads with an empty query.
            if (searchEdt.getText().length() == 1) {
                ToastUtil.showToastCenter("请输入至少两个字符");
            } else {
                initData();
                ViewUtils.hideSoftInput(searchEdt);
                searchEdt.clearFocus();
            }
            UBCTrackUtils.traceClick(this, "search");
        });
        // Clearing the text triggers the watcher's empty branch, which reloads the list and hides
        // both buttons.
        clearIv.setOnClickListener(v -> searchEdt.setText(""));
        // The IME search key goes through searchTv so the same length check applies. Returning
        // true consumes every editor action, not only search.
        searchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTv.performClick();
            }
            return true;
        });
        searchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UBCTrackUtils.traceClick(NewCompListActivity.this, "searchbox");
            }
        });

        mHoldPageListView.getConditionView().setConditionTabClickListener(new ConditionView.ConditionTabClickListener() {
            @Override
            public void onTabClickListener(String key) {
                // Tab keys match the ConditionKey names registered in initConditionView; any other
                // key is not traced.
                if ("startDate".equals(key)) {
                    UBCTrackUtils.traceClick(NewCompListActivity.this, "establish_date");
                } else if ("regCap".equals(key)) {
                    UBCTrackUtils.traceClick(NewCompListActivity.this, "industry_classify");
                } else if ("key_other".equals(key)) {
                    UBCTrackUtils.traceClick(NewCompListActivity.this, "more_filter");
                }
            }
        });
        mHoldPageListView.getConditionView().setOnSortClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UBCTrackUtils.traceClick(NewCompListActivity.this, "sort");
            }
        });
    }

    /**
     * The presenter is null when initActivity finished early for a missing province code, so no
     * request is sent then.
     */
    @Override
    public void initData() {
        if (presenter == null) {
            return;
        }
        // Closes any open condition dropdown before the new request starts.
        mHoldPageListView.getConditionView().hideView();
        presenter.startRequestList();
    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list view is null when the page finished early in initActivity.
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
    }

    /**
     * Expects a non-null filterModel. A LinkedHashMap keeps the server's order of condition items,
     * and every item is added under its key.
     */
    @Override
    public void setFilterConditionData(NewCompFilterModel filterModel) {
        Map<String, ConditionItemModel> conditionItemModelMap = new LinkedHashMap<>();
        List<ConditionItemModel> filterList = filterModel.getFilter();
        if (!ListUtil.isEmpty(filterList)) {
            for (ConditionItemModel itemModel : filterList) {
                // For the date and capital lists, the first sub-item is marked as both selected
                // and the "all" entry, so it shows as the default choice.
                if ("startDate".equals(itemModel.getKey())
                        || "regCap".equals(itemModel.getKey())) {
                    List<ConditionItemModel.ConditionSubItemModel> subList = itemModel.getValues();
                    if (!ListUtil.isEmpty(subList)) {
                        subList.get(0).setSelect(true);
                        subList.get(0).setAll(true);
                    }
                }
                conditionItemModelMap.put(itemModel.getKey(), itemModel);
            }
        }
        // The second argument is passed as null.
        mHoldPageListView.setConditionViewData(conditionItemModelMap, null);
        //排序
        List<OrderModel> orderList = filterModel.getOrder();
        // The sort menu is built only when the server sends order options; otherwise it is left
        // unchanged.
        if (!ListUtil.isEmpty(orderList)) {
            List<SortModel> list = new ArrayList<>();
            for (int i = 0; i < orderList.size(); i++) {
                OrderModel orderModel = orderList.get(i);
                SortModel sortModel = new SortModel();
                sortModel.text = orderModel.getText();
                sortModel.id = orderModel.getValue();
                // The first order option is preselected and flagged as the default; the rest start
                // unselected.
                if (i == 0) {
                    sortModel.select = true;
                    sortModel.setDefault(true);
                }
                list.add(sortModel);
            }
            // These styling calls run only when sort data exists, just before setSortData.
            mHoldPageListView.getSortView().setBackgroundResource(R.drawable.bg_ai_bot_connnet_layout);
            mHoldPageListView.getSortView().setImageRes(R.drawable.icon_select_new);
            mHoldPageListView.getConditionView().getOrderTabView().setTextColor(R.color.color_supplier_detail_filter);
            mHoldPageListView.getSortView().setSortData(list);
        }
    }
}
