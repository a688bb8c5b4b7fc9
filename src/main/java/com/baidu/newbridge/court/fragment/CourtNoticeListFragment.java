/*
 * Shows a paged list of court notices for one entity, identified by the pid parameter, with a
 * collapsible keyword search bar and three multi-select filter tabs keyed causeCode2, year and
 * roleCode. User input reaches CourtPresenter as a query (setQ) and a filter string (setF), and
 * startSearch then reloads the PageListView. The filter string is built by SearchUtils from the
 * selected condition items. Results come back through the ICourtView callbacks; on page one these
 * refresh the header total, the filter options and the host activity's tab names. initFragment
 * must run before initData, because it creates the presenter and binds every view that initData
 * and the callbacks use. While a filter panel is open, each pick asks the presenter for a matching
 * count, and updateCount writes counts into that panel's confirm button.
 */
package com.baidu.newbridge.court.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.court.activity.CourtNoticeListActivity;
import com.baidu.newbridge.court.activity.ICourtView;
import com.baidu.newbridge.court.model.CourtNoticeFacetsModel;
import com.baidu.newbridge.court.model.CourtNoticeListModel;
import com.baidu.newbridge.court.model.SimpleCompInfoModel;
import com.baidu.newbridge.court.presenter.CourtPresenter;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.turbonet.base.ThreadUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourtNoticeListFragment extends BaseFastFragmentView implements ICourtView {
    public static final String INTENT_PID = "pid";
    public PageListView listView;
    public CourtPresenter courtPresenter;
    /**
     * Starts true and is cleared by initData, so isNeedReLoad() reports whether the first list
     * load has been started yet.
     */
    public boolean isNeedReLoad = true;
    public EditText searchEdt;
    public ImageView clearEdt;
    public ConditionView conditionView;
    public TextView headCountTv, searchTv;
    public ConstraintLayout searchInputLayout, searchLayout;
    public LinearLayout searchTvLayout;
    public AddFrameLayout addFrameLayout;
    public String pid;
    //cause 案由 year 开庭年份 roleCode 身份
    public ConditionMoreView reasonView, yearView, roleView;
    public ComServiceDialog serviceDialog;
    /**
     * Chosen at construction and passed to the presenter, getCount calls and the empty-view setup,
     * so one class serves both the current and the history list.
     */
    public boolean isHistory = false;

    public CourtNoticeListFragment(boolean isHistory) {
        this.isHistory = isHistory;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so any call made while the fragment is detached gets whatever
        // getActivity yields at that moment.
        return getActivity();
    }

    @Override
    public void initData() {
        // The search bar and filter tabs stay hidden until onSuccess delivers a response, so they
        // never appear over a list that has not loaded.
        searchLayout.setVisibility(View.GONE);
        conditionView.setVisibility(View.GONE);
        isNeedReLoad = false;
        courtPresenter.initListData(listView);
        showSearchInput(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_court_notice_list;
    }

    @Override
    public void initFragment(BaseFragActivity fragActivity) {
        // The pid is read before the presenter exists but is only handed over by setPid at the
        // end, after every view and listener is bound.
        pid = fragActivity.getStringParam(INTENT_PID);
        courtPresenter = new CourtPresenter(this, isHistory);
        // initListView runs before searchEdt is assigned; its onDown listener reads the field only
        // when a touch arrives, by which time the assignment has happened.
        initListView();
        searchEdt = (EditText) findViewById(R.id.search_edt);
        searchTv = (TextView) findViewById(R.id.search_tv);
        searchLayout = (ConstraintLayout) findViewById(R.id.nsl_layout);
        clearEdt = (ImageView) findViewById(R.id.clear_edit);
        searchInputLayout = (ConstraintLayout) findViewById(R.id.search_input_layout);
        searchTvLayout = (LinearLayout) findViewById(R.id.search_tv_layout);
        addFrameLayout = (AddFrameLayout) findViewById(R.id.payLayout);
        initConditionView();
        // initEdit must follow the findViewById calls above, because it attaches listeners to
        // searchTvLayout, clearEdt and searchEdt.
        initEdit();
        findViewById(R.id.cancel_tv).setOnClickListener(this::onCancelClick);
        courtPresenter.setPid(pid);
    }

    private void initConditionView() {
        conditionView = (ConditionView) findViewById(R.id.searchConditionLayout);
        // On a 2340px-tall display, the filter drop-down is capped at 1170px, half the screen
        // height.
        conditionView.setConditionMaxHeight((int) (0.5f * ScreenUtil.getDisplayHeight(getContext())));
        // The three tabs share the width that remains after 72dp is reserved. At 1080px wide and
        // density 3, (1080 - 216) / 3 = 288px per tab, and tab text is limited to 288 - 36 =
        // 252px.
        int tabViewWidth = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(72f)) / 3;
        conditionView.setTabMaxWidth(tabViewWidth - ScreenUtil.dip2px(12f));
        conditionView.getTabView().setTabStyle(35, 14);
        conditionView.getTabView().setTabWidth(tabViewWidth);
        //案由
        reasonView = new ConditionMoreView(getContext());
        reasonView.setLoginLayoutVisibility(View.GONE);
        reasonView.setShowMultipleName(true);
        // Resetting or picking an option recomputes the confirm-button count for this tab only;
        // the key must match the one passed to addConditionView.
        reasonView.setOnResetClickListener(v -> calculateConfirmText("causeCode2"));
        reasonView.setOnConditionClickListener((key, value) -> calculateConfirmText("causeCode2"));
        conditionView.addConditionView("causeCode2", "案由", reasonView);

        //开庭年份
        yearView = new ConditionMoreView(getContext());
        yearView.setLoginLayoutVisibility(View.GONE);
        yearView.setShowMultipleName(true);
        yearView.setOnResetClickListener(v -> calculateConfirmText("year"));
        yearView.setOnConditionClickListener((key, value) -> calculateConfirmText("year"));
        conditionView.addConditionView("year", "开庭年份", yearView);

        //身份
        roleView = new ConditionMoreView(getContext());
        roleView.setLoginLayoutVisibility(View.GONE);
        roleView.setShowMultipleName(true);
        roleView.setOnResetClickListener(v -> calculateConfirmText("roleCode"));
        roleView.setOnConditionClickListener((key, value) -> calculateConfirmText("roleCode"));
        conditionView.addConditionView("roleCode", "身份", roleView);

        // Fires when a selection is confirmed, which applies the filter and reloads the list.
        conditionView.setOnConditionSelectListener(this::onConditionMapSelected);
        conditionView.setConditionTabClickListener(new ConditionView.ConditionTabClickListener() {
            @Override
            public void onTabClickListener(String key) {
                // Switching tabs refreshes the count for the tab just opened, so its button
                // reflects the current selection.
                calculateConfirmText(key);
            }
        });
    }

    /**
     * Sets the button back to the plain confirm text in three cases: no selection exists for the
     * key, its list is empty, or its first item is the "all" option. Otherwise it asks the
     * presenter for a count under this tab's key. That count request uses a filter string built
     * from the whole selection map, so choices on the other tabs narrow the number too.
     */
    private void calculateConfirmText(String key) {
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap = conditionView.getClick();
        if (selectMap == null || !selectMap.containsKey(key)) {
            updateCount(0, key);
            return;
        }
        List<ConditionItemModel.ConditionSubItemModel> selectData = selectMap.get(key);
        if (ListUtil.isEmpty(selectData)) {
            updateCount(0, key);
            return;
        }
        ConditionItemModel.ConditionSubItemModel firstItem = selectData.get(0);
        // Only the first entry is checked; with exclusionAll set on each model, an "all" pick is
        // expected to stand alone.
        if (firstItem.isAll()) {
            updateCount(0, key);
            return;
        }
        String f = getStringF(selectMap);
        courtPresenter.getCount(key, f, isHistory);
    }

    private void initEdit() {
        searchTvLayout.setOnClickListener(this::onSearchTvClick);
        clearEdt.setOnClickListener(this::onClearClick);
        searchEdt.setOnEditorActionListener(this::onSearchEditorAction);
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while the box has text; an empty Editable hides it.
                if (TextUtils.isEmpty(editable)) {
                    clearEdt.setVisibility(View.GONE);
                } else {
                    clearEdt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListView() {
        listView = (PageListView) findViewById(R.id.listView);
        View headView = createHeadView();
        listView.addHeadView(headView);
        listView.setOnListEventListener(new OnListEventListener() {
            //手指按下的时候，列表出现了滚动的时候
            @Override
            public void onDown() {
                // Touching or scrolling the list collapses the search input and keyboard, but only
                // while the box has focus, so ordinary scrolling does nothing extra.
                if (searchEdt.hasFocus()) {
                    showSearchInput(false);
                    ViewUtils.hideSoftInput(searchEdt);
                }
            }
        });
        // The current list's empty view has a link that makes the host activity switch pages with
        // turnToPage(true). The history list hides that link.
        if (!isHistory) {
            //无历史
            View historyMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_court_empty, null);
            historyMoreView.findViewById(R.id.linReadHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseFragActivity activity = getActivity();
                    // The link does nothing when the fragment sits in any other activity.
                    if (activity instanceof CourtNoticeListActivity) {
                        ((CourtNoticeListActivity) activity).turnToPage(true);
                    }
                }
            });
            listView.setCustomEmptyView(historyMoreView);
        } else {
            //有历史
            View historyMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_court_empty, null);
            historyMoreView.findViewById(R.id.linReadHistory).setVisibility(View.GONE);
            listView.setCustomEmptyView(historyMoreView);
        }
    }

    public boolean isNeedReLoad() {
        return isNeedReLoad;
    }

    private View createHeadView() {
        // Only the count label is kept from the header; onSuccess fills it with the total from
        // page one.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_court_notice_list, null);
        headCountTv = (TextView) headView.findViewById(R.id.count_tv);
        return headView;
    }

    @Override
    public void updateCompInfo(SimpleCompInfoModel commonCompInfoModel) {
        if (commonCompInfoModel != null) {
            commonCompInfoModel.getEntInfo();
        }
    }

    @Override
    public void updateCount(int count, String key) {
        // Keys other than the three tab keys are ignored, so a count for an unknown key changes no
        // button.
        if ("causeCode2".equals(key)) {
            setConfirmText(count, reasonView);
        } else if ("year".equals(key)) {
            setConfirmText(count, yearView);
        } else if ("roleCode".equals(key)) {
            setConfirmText(count, roleView);
        }
    }

    /**
     * 设置筛选条件
     *
     * @param listModel
     */
    private void setConditionData(CourtNoticeListModel listModel) {
        // Builds the option lists for the three filter tabs from the response facets and replaces
        // the ConditionView data. A missing facets object leaves the existing options untouched.
        CourtNoticeFacetsModel facets = listModel.getFacets();
        if (facets == null) {
            return;
        }
        Map<String, ConditionItemModel> data = new HashMap<>();
        ConditionItemModel causeCode2Model = new ConditionItemModel();//案由
        // All three tabs share one setup: multi-select, the "all" option excluding the others, and
        // a default chosen when nothing is selected.
        causeCode2Model.setCheckbox(1);
        causeCode2Model.setExclusionAll(true);
        causeCode2Model.setSelectDefaultOnNoSelect(true);
        ConditionItemModel yearModel = new ConditionItemModel();//开庭年份
        yearModel.setCheckbox(1);
        yearModel.setExclusionAll(true);
        yearModel.setSelectDefaultOnNoSelect(true);
        ConditionItemModel roleModel = new ConditionItemModel();//身份
        roleModel.setCheckbox(1);
        roleModel.setExclusionAll(true);
        roleModel.setSelectDefaultOnNoSelect(true);
        CourtNoticeFacetsModel.ItemModel causeCode2 = facets.getCauseCode2();
        // A tab is added only if its facet is present. When the server already marks options as
        // filtered, their summed count goes onto the button straight away.
        if (causeCode2 != null) {
            int count1 = changeConditionItemModel(causeCode2Model, causeCode2.getValues());
            data.put("causeCode2", causeCode2Model);
            if (count1 > 0) {
                setConfirmText(count1, reasonView);
            }
        }
        CourtNoticeFacetsModel.ItemModel year = facets.getYear();
        if (year != null) {
            int count2 = changeConditionItemModel(yearModel, year.getValues());
            data.put("year", yearModel);
            if (count2 > 0) {
                setConfirmText(count2, yearView);
            }
        }
        CourtNoticeFacetsModel.ItemModel roleCode = facets.getRoleCode();
        if (roleCode != null) {
            int count3 = changeConditionItemModel(roleModel, roleCode.getValues());
            data.put("roleCode", roleModel);
            if (count3 > 0) {
                setConfirmText(count3, roleView);
            }
        }
        conditionView.setData(data);
    }

    /**
     * Converts server facet values into selectable options and returns the summed counts of the
     * options marked as filtered. For example, checked values with counts "12" and "-3" plus an
     * unchecked "5" give 12, since a negative count is clamped to 0 and unchecked counts are
     * skipped. An empty or null list leaves the options unset and returns 0.
     */
    private int changeConditionItemModel(ConditionItemModel itemModel, List<CourtNoticeFacetsModel.ValuesModel> model) {
        int count = 0;
        if (!ListUtil.isEmpty(model)) {
            List<ConditionItemModel.ConditionSubItemModel> subItemModelList = new ArrayList<>();
            for (CourtNoticeFacetsModel.ValuesModel valuesModel : model) {
                ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel.ConditionSubItemModel();
                subItemModel.setValue(valuesModel.getValue());
                subItemModel.setChecked(valuesModel.getIsFilter() == 1);
                // A value with a count is shown as name(count), e.g. "Civil(12)"; without one,
                // only the name is shown. showName always holds the bare name.
                if (!TextUtils.isEmpty(valuesModel.getCount())) {
                    subItemModel.setText(valuesModel.getName() + "(" + valuesModel.getCount() + ")");
                    int count1 = Math.max(0, NumberUtils.parserInt(valuesModel.getCount()));
                    subItemModel.setCount(count1);
                    if (subItemModel.isChecked()) count += count1;
                } else {
                    subItemModel.setText(valuesModel.getName());
                }
                subItemModel.setShowName(valuesModel.getName());
                // The value "all_values" marks the option that stands for no filter, which
                // calculateConfirmText and getConditionList test through isAll.
                if ("all_values".equals(valuesModel.getValue())) {
                    subItemModel.setAll(true);
                }
                subItemModelList.add(subItemModel);
            }
            itemModel.setOptions(subItemModelList);
        }
        return count;
    }

    private void setConfirmText(int count, ConditionMoreView editBtn) {
        // Posting to the UI thread lets counts arriving from any thread update the button.
        ThreadUtils.runOnUiThread(() -> updateOkButtonText(count, editBtn));
    }

    /**
     * 更新筛选条件的值
     *
     * @param data
     */
    private void onConditionMapSelected(Map data) {
        // A confirmed selection rebuilds the filter string; an empty selection clears it with
        // null. In both cases the list reloads and the search input collapses.
        if (!ListUtil.isEmpty(data)) {
            String f = getStringF(data);
            courtPresenter.setF(f);
        } else {
            courtPresenter.setF(null);
        }
        startSearch();
        showSearchInput(false);
    }

    private String getStringF(Map data) {
        if (data == null) {
            // A null map is treated as empty, so the parameter is built from an empty condition
            // list.
            data = new HashMap();
        }
        return getSelectionCondition(data);
    }

    private String getSelectionCondition(Map data) {
        List<List<ConditionItemModel.ConditionSubItemModel>> list = getConditionList(data);
        return SearchUtils.createParam(list);
    }

    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(Map data) {
        List<List<ConditionItemModel.ConditionSubItemModel>> all = new ArrayList<>();
        // For each key, drops the "all" option when it has an empty value and keeps every other
        // selected item. A key whose list is empty is skipped entirely, while a key left with no
        // items after the drop still adds an empty list.
        for (Object obj : data.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            List<ConditionItemModel.ConditionSubItemModel> list = (List) entry.getValue();
            if (ListUtil.isEmpty(list)) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> selectList = new ArrayList<>();
            for (ConditionItemModel.ConditionSubItemModel c : list) {
                if (c.isAll() && TextUtils.isEmpty(c.getValue())) {
                    continue;
                }
                selectList.add(c);
            }
            all.add(selectList);
        }
        return all;
    }

    private void onSearchTvClick(View v) {
        showSearchInput(true);
    }

    private void onClearClick(View v) {
        // Clearing both the box and the stored query, then searching again, reloads the list
        // without a keyword. The bar label falls back to "搜索".
        searchEdt.setText("");
        setSearchText("");
        startSearch();
    }

    private void onCancelClick(View v) {
        showSearchInput(false);
    }

    private boolean onSearchEditorAction(TextView v, int keyCode, KeyEvent e) {
        // Only the IME search action commits the text, and the handler returns true for every
        // action, so other editor actions are consumed without effect.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
            setSearchText(searchEdt.getText().toString());
            startSearch();
            showSearchInput(false);
        }
        return true;
    }

    private void setSearchText(String text) {
        courtPresenter.setQ(text);
        if (TextUtils.isEmpty(text)) {
            // The collapsed bar shows the active query, or the placeholder text when there is
            // none.
            searchTv.setText("搜索");
        } else {
            searchTv.setText(text);
        }
    }

    private void showSearchInput(boolean isShow) {
        if (isShow) {
            searchInputLayout.setVisibility(View.VISIBLE);
            searchTvLayout.setVisibility(View.GONE);
            searchLayout.setBackgroundColor(getContext().getResources().getColor(com.baidu.ufosdk.R.color.white));
            // Reopening the input restores the stored query and puts the cursor at its end. Any
            // exception from setSelection is swallowed so the input still opens.
            if (!TextUtils.isEmpty(courtPresenter.getQ())) {
                searchEdt.setText(courtPresenter.getQ());
                try {
                    searchEdt.setSelection(courtPresenter.getQ().length());
                } catch (Exception e) {
                }
            }
            searchEdt.requestFocus();
            // Showing the soft keyboard is posted to run after requestFocus, on a later pass of
            // the view's message queue.
            searchEdt.post(this::requestSearchFocus);
        } else {
            searchInputLayout.setVisibility(View.GONE);
            searchTvLayout.setVisibility(View.VISIBLE);
            searchLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            ViewUtils.hideSoftInput(searchEdt);
        }
    }

    /**
     * A positive count labels the button "查看 N 条数据", e.g. "查看 12 条数据" for 12; zero or a negative
     * count shows "确定".
     */
    public static void updateOkButtonText(int count, ConditionMoreView moreView) {
        if (count > 0) {
            moreView.setOkBtnText("查看 " + count + " 条数据", true);
        } else {
            moreView.setOkBtnText("确定", true);
        }
    }

    private void startSearch() {
        courtPresenter.startSearch(listView);
    }

    private void requestSearchFocus() {
        ViewUtils.showSoftInput(searchEdt);
    }

    @Override
    public void onSuccess(CourtNoticeListModel listModel, int pn) {
        // Only the first page refreshes the total, the filter options and the activity tab names;
        // later pages only append rows. Every page, including the first, reveals the search bar
        // and filter tabs.
        if (pn == 1) {
            //第一页的数据的时候
            headCountTv.setText(listModel.getTotal() + "");
            setConditionData(listModel);
            BaseFragActivity activity = getActivity();
            if (activity instanceof CourtNoticeListActivity) {
                ((CourtNoticeListActivity) activity).updateTabName(listModel.getTabs());
            }
        }
        searchLayout.setVisibility(View.VISIBLE);
        conditionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayView(View v) {
        // Any previous pay view is removed first, so at most one is shown, filling the layout; a
        // "pay_dialog" show event is then traced.
        addFrameLayout.removeAllViews();
        addFrameLayout.setVisibility(View.VISIBLE);
        addFrameLayout.addViewInLayout(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        UBCTrackUtils.traceShow(mActivity, "pay_dialog");
    }

    @Override
    public void reInitData() {
        // Hides the pay layer and reruns initData, which hides the search bar and filters again
        // and reloads the list from scratch.
        addFrameLayout.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void showLoadDialog() {

    }

    @Override
    public void dismissLoadDialog() {

    }

    @Override
    public void setPageLoadingViewGone() {

    }

    @Override
    public void showPageEmptyBlackView(String tips, String vipCopyWriter) {

    }

    @Override
    public void showPageEmptyBlackView(String tips, String vipCopyWriter, String entName) {

    }

    @Override
    public void showPageEmptyView() {

    }

    @Override
    public void showPageEmptyView(String tips) {

    }

    @Override
    public void showPageErrorView() {

    }

    @Override
    public void showPageErrorView(String tips) {

    }

    @Override
    public void showPageErrorView(String tips, boolean limitTip, int payTimes) {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showPageLoadingView() {

    }
}
