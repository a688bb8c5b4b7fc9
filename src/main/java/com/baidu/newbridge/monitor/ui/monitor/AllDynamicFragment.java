/*
 * Shows a list of dynamic entries under a four-tab filter bar (level, tag, date, moniterType) and
 * a header that shows the count, handing filter maps to DynamicPresenter and taking results back
 * through the IDynamicView callbacks. init sets up the views first, then creates the presenter and
 * starts it with a preset built from filterModel, which setFilterParam fills from JSON. When
 * filter options arrive, onConditionSuccess preselects the tab entries that match filterModel.
 * onDynamicSuccess writes the total into the header, and showSuccessView reveals the filter bar
 * and footer, which start hidden. Confirmed tab selections restart the presenter, and tab taps are
 * reported to UBC tracking.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.AllDynamicModel;
import com.baidu.newbridge.monitor.model.DynamicFilterModel;
import com.baidu.newbridge.monitor.presenter.DynamicPresenter;
import com.baidu.newbridge.monitor.presenter.IDynamicView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部动态
 */


public class AllDynamicFragment extends BaseMonitorFragment implements IDynamicView {
    public PageListView pageListView;
    public TextView headView;
    public View footerView;
    public ConditionView condition;
    public SingleListView levelView;
    public ConditionListView tagView;
    public SingleListView dateView;
    public SingleListView monitorTypeView;
    public DynamicPresenter presenter;
    /**
     * Preset filter parsed by setFilterParam. When it is null, initData starts the presenter with
     * an empty map and onConditionSuccess preselects nothing.
     */
    public DynamicFilterModel filterModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_dynamic;
    }

    @Override
    public PageListView getListView() {
        return pageListView;
    }

    @Override
    public Context getViewContext() {
        return mActivity;
    }

    /**
     * Views are built before the presenter exists because its callbacks write to headView,
     * condition and footerView. The presenter must exist before initData, which calls
     * presenter.start.
     */
    @Override
    public void init() {
        initFooter();
        initListView();
        initCondition();
        presenter = new DynamicPresenter(this);
        initData();
    }

    /**
     * Turns each non-empty filterModel field into a one-element list whose item carries only a
     * value, keyed by the same keys the tabs are registered under. For example, a level of X with
     * every other field empty gives {"level": [item with value X]}.
     */
    public void initData() {
        Map<String, List<ConditionItemModel.ConditionSubItemModel>> data = new HashMap<>();
        if (filterModel != null) {
            if (!TextUtils.isEmpty(filterModel.getLevel())) {
                ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel
                        .ConditionSubItemModel();
                subItemModel.setValue(filterModel.getLevel());
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = new ArrayList<>();
                subItemModels.add(subItemModel);
                data.put("level", subItemModels);
            }
            if (!TextUtils.isEmpty(filterModel.getTag())) {
                ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel
                        .ConditionSubItemModel();
                subItemModel.setValue(filterModel.getTag());
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = new ArrayList<>();
                subItemModels.add(subItemModel);
                data.put("tag", subItemModels);
            }
            if (!TextUtils.isEmpty(filterModel.getDate())) {
                ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel
                        .ConditionSubItemModel();
                subItemModel.setValue(filterModel.getDate());
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = new ArrayList<>();
                subItemModels.add(subItemModel);
                data.put("date", subItemModels);
            }
            if (!TextUtils.isEmpty(filterModel.getMoniterType())) {
                ConditionItemModel.ConditionSubItemModel subItemModel = new ConditionItemModel
                        .ConditionSubItemModel();
                subItemModel.setValue(filterModel.getMoniterType());
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = new ArrayList<>();
                subItemModels.add(subItemModel);
                data.put("moniterType", subItemModels);
            }
        }
        presenter.start(data);
    }

    private void initFooter() {
        footerView = rootView.findViewById(R.id.footer_view);
        // Stays hidden until showSuccessView.
        footerView.setVisibility(View.GONE);
    }

    private void initListView() {
        pageListView = rootView.findViewById(com.baidu.crm.splash.R.id.listView);
        pageListView.setEmpty("暂无符合筛选条件的风险信息", "请尝试选择并重新查询其他关键词");
        pageListView.setLoadingImg(R.drawable.img_monitor_dynamic_loading);
        pageListView.addHeadView(createHead());
    }

    private TextView createHead() {
        headView = new TextView(mActivity);
        headView.setTextSize(13);
        headView.setTextColor(getResources().getColor(R.color.text_color_grey));
        headView.setBackgroundResource(R.color.bridge_title_bar);
        // Padding is given in dp and converted to pixels: 17 left and right, 10 top and bottom.
        headView.setPadding(ScreenUtil.dip2px(17.0f), ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px
                (17.0f), ScreenUtil.dip2px(10.0f));
        return headView;
    }

    private void initCondition() {
        condition = rootView.findViewById(R.id.condition);
        levelView = new SingleListView(mActivity);
        levelView.setOnConditionClickListener((conditionKey, value) -> buildConditionParam(conditionKey, value));
        condition.addConditionView("level", "风险级别", levelView);

        tagView = new ConditionListView(mActivity);
        condition.addConditionView("tag", "动态类型", tagView);

        dateView = new SingleListView(mActivity);
        condition.addConditionView("date", "更新时间", dateView);

        monitorTypeView = new SingleListView(mActivity);
        condition.addConditionView("moniterType", "监控对象", monitorTypeView);
        // Each confirmed selection restarts the presenter with the selection map produced by
        // ConditionView.
        condition.setOnConditionSelectListener(this::startPresenterWithMap);
        // Hidden until the first successful load calls showSuccessView.
        condition.setVisibility(View.GONE);
        condition.setConditionTabClickListener(new ConditionView.ConditionTabClickListener() {
            @Override
            public void onTabClickListener(String key) {
                if ("level".equals(key)) {
                    UBCTrackUtils.traceClick("monitor", "dynamic_risk");
                } else if ("tag".equals(key)) {
                    UBCTrackUtils.traceClick("monitor", "dynamic_type");
                } else if ("date".equals(key)) {
                    UBCTrackUtils.traceClick("monitor", "dynamic_time");
                } else if ("moniterType".equals(key)) {
                    UBCTrackUtils.traceClick("monitor", "dynamic_monitor_obj");
                }
            }
        });
    }

    private void startPresenterWithMap(Map map) {
        presenter.start(map);
    }

    private static void buildConditionParam(ConditionKey conditionKey, String value) {
        Map<String, String> data = new HashMap<>();
        data.put("type", conditionKey.getKey());
        data.put("value", value);
        if ("moniterType".equals(conditionKey.getKey())) {
            data.put("type", "obj");
        }
    }

    @Override
    public void onConditionSuccess(Map<String, ConditionItemModel> data) {
        // tmpData is a shallow copy that holds the same ConditionItemModel objects, so the
        // setChecked calls below change the same models that were passed to condition.setData.
        Map<String, ConditionItemModel> tmpData = new HashMap<>();
        tmpData.putAll(data);
        condition.setData(data, false);
        try {
            // With no preset filter or no options, there is nothing to preselect.
            if (filterModel == null || ListUtil.isEmpty(tmpData)) {
                return;
            }
            String level = filterModel.getLevel();
            ConditionItemModel levelDataModel = tmpData.get("level");
            ConditionItemModel tagDataModel = tmpData.get("tag");
            ConditionItemModel moniterTypeDataModel = tmpData.get("moniterType");
            ConditionItemModel dateDataModel = tmpData.get("date");

            if (!TextUtils.isEmpty(level) && levelDataModel != null && !ListUtil.isEmpty
                    (levelDataModel.getValues())) {
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = levelDataModel
                        .getValues();
                // Picks the first option that is unchecked and whose value equals the preset
                // level, sets the tab caption to that option's name and selects its index. The
                // loop stops at that match.
                for (int i = 0; i < subItemModels.size(); i++) {
                    ConditionItemModel.ConditionSubItemModel subItemModel = subItemModels.get(i);
                    if (!subItemModel.isChecked() && TextUtils.equals(level, subItemModel
                            .getValue())) {
                        condition.upDataTabText("level", subItemModel.getName());
                        levelView.changeSelectedItem(i, false);
                        break;
                    }
                }
            }

            String tag = filterModel.getTag();
            if (!TextUtils.isEmpty(tag) && tagDataModel != null && !ListUtil.isEmpty(tagDataModel
                    .getValues())) {
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = tagDataModel
                        .getValues();
                // Unlike the single-choice tabs, this loop rewrites every tag option's checked
                // flag and runs to the end. An unchecked match becomes checked and also sets the
                // caption and parent selection. Every other option, including a match that was
                // already checked, becomes unchecked.
                for (int i = 0; i < subItemModels.size(); i++) {
                    ConditionItemModel.ConditionSubItemModel subItemModel = subItemModels.get(i);
                    if (!subItemModel.isChecked() && TextUtils.equals(tag, subItemModel.getValue
                            ())) {
                        subItemModel.setChecked(true);
                        condition.upDataTabText("tag", subItemModel.getName());
                        tagView.changeSelectedParentItem(i);
                    } else {
                        subItemModel.setChecked(false);
                    }
                }
            }

            String date = filterModel.getDate();
            if (!TextUtils.isEmpty(date) && dateDataModel != null && !ListUtil.isEmpty
                    (dateDataModel.getValues())) {
                List<ConditionItemModel.ConditionSubItemModel> subItemModels = dateDataModel
                        .getValues();
                // Same first-match preselection as for level, applied to the date tab.
                for (int i = 0; i < subItemModels.size(); i++) {
                    ConditionItemModel.ConditionSubItemModel subItemModel = subItemModels.get(i);
                    if (!subItemModel.isChecked() && TextUtils.equals(date, subItemModel.getValue
                            ())) {
                        condition.upDataTabText("date", subItemModel.getName());
                        dateView.changeSelectedItem(i, false);
                        break;
                    }
                }
            }

            String moniterType = filterModel.getMoniterType();
            if (!TextUtils.isEmpty(moniterType) && moniterTypeDataModel != null && !ListUtil
                    .isEmpty(moniterTypeDataModel.getValues())) {
                List<ConditionItemModel.ConditionSubItemModel> subItemModels =
                        moniterTypeDataModel.getValues();
                // Same first-match preselection, applied to the moniterType tab.
                for (int i = 0; i < subItemModels.size(); i++) {
                    ConditionItemModel.ConditionSubItemModel subItemModel = subItemModels.get(i);
                    if (!subItemModel.isChecked() && TextUtils.equals(moniterType, subItemModel
                            .getValue())) {
                        condition.upDataTabText("moniterType", subItemModel
                                .getName());
                        monitorTypeView.changeSelectedItem(i, false);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // An exception while applying the preset is only logged. Tabs updated before it keep
            // their new state.
            e.printStackTrace();
        }
    }

    @Override
    public void onDynamicSuccess(int pn, int total, List<AllDynamicModel> data) {
        // Only the header changes here. The total is passed to NumberUtils.getMaxNumStr with a
        // limit of 999 before it is shown.
        headView.setText("共 " + NumberUtils.getMaxNumStr(total, 999) + " 条动态信息");
    }

    /**
     * Does nothing until init has created the presenter.
     */
    public void refresh() {
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    /**
     * Can run before init, so the condition view and presenter are checked for null. An empty
     * string keeps the earlier filterModel. A new filter is read at the next initData or
     * onConditionSuccess.
     */
    public void setFilterParam(String filterJson) {
        if (!TextUtils.isEmpty(filterJson)) {
            filterModel = GsonUtils.fromJson(filterJson, DynamicFilterModel.class);
        }
        if (condition != null) {
            condition.resetConditionView();
        }
        if (presenter != null) {
            presenter.setCondition(false);
        }
    }

    @Override
    public void showSuccessView() {
        condition.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }
}
