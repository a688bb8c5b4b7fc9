/*
 * Risk list page for a person's union risks, built on BaseRiskView's hooks. It turns the filter
 * model's union-risk section into three conditions keyed "type", "code" and "obj", and adds a
 * matching condition view for each. List pages are loaded through a task manager. On the first
 * page, while the summary view has no union data, the summary total is fetched in the same batch
 * and shown for the current tab once loading succeeds.
 */
package com.baidu.newbridge.boss.risk.view;

import android.app.Activity;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.adapter.BossUnionAdapter;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
import com.baidu.newbridge.boss.risk.model.BossUnionRiskModel;
import com.baidu.newbridge.boss.risk.ui.BossRiskListActivity;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionRiskView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BossUnionRiskView extends BaseRiskView {

    @Override
    public void onConditionSelect(List<List<ConditionItemModel.ConditionSubItemModel>> selectItems) {

    }

    @Override
    public void onConditionClick(ConditionKey key, String select) {
        if ("type".equals(key.getKey())) {

        } else if ("code".equals(key.getKey())) {

        }
    }

    @Override
    public void onResetClick() {

    }

    @Override
    public RecycleBaseAdapter<BossUnionData> onCreateAdapter(List<BossUnionData> dataList) {
        return new BossUnionAdapter(mActivity, dataList);
    }

    @Override
    public Map<String, ConditionItemModel> onCreateDataMap(BossFilterModel model) {
        Map<String, ConditionItemModel> dataMap = new HashMap<>();
        // A missing union-risk section yields an empty map, so no conditions are offered.
        BossUnionRiskModel unionRiskModel = model.getRiskType().getUnionRisk();
        if (unionRiskModel == null) {
            return dataMap;
        }
        // Each condition is put only when createCondition returns non-null. The map keys must
        // match the keys registered in onInitView and checked in onConditionClick and
        // setConditionTabClickListener.
        ConditionItemModel typeCondition = createCondition(
                unionRiskModel.getType(), "全部风险类别", true, false);
        if (typeCondition != null) {
            dataMap.put("type", typeCondition);
        }
        ConditionItemModel levelCondition = createCondition(
                unionRiskModel.getCode(), "全部风险级别", false, false);
        if (levelCondition != null) {
            dataMap.put("code", levelCondition);
        }
        ConditionItemModel objCondition = createCondition(
                unionRiskModel.getObj(), "全部关联对象", true, true);
        if (objCondition != null) {
            dataMap.put("obj", objCondition);
        }
        return dataMap;
    }

    @Override
    public void onInitView(ConditionView conditionView) {
        ConditionRiskView typeView = new ConditionRiskView(mActivity);
        ConditionRiskView levelView = new ConditionRiskView(mActivity);
        ConditionRiskView objView = new ConditionRiskView(mActivity);
        // Views are added in the order level, type, object, with the same keys and default labels
        // as the conditions built in onCreateDataMap.
        conditionView.addConditionView("code", "全部风险级别", levelView);
        conditionView.addConditionView("type", "全部风险类别", typeView);
        conditionView.addConditionView("obj", "全部关联对象", objView);
    }

    @Override
    public void onRequestPageData(int pageIndex, final OnPageDataListener pageDataListener) {
        // A new manager is built for each page request. The list task is always added; the summary
        // total task only under the condition below.
        final CompanyTaskManger taskManger = new CompanyTaskManger();
        final Task task = new Task();
        taskManger.addTask(task);
        boolean setData = false;
        // Summary totals are requested only for page 1 and only while the summary view has no
        // union data yet. Later pages, and reloads after the summary is filled, skip that request.
        if (bossSummaryView != null && bossSummaryView.getDataUnion() == null && pageIndex == 1) {
            taskManger.addTask(bossSummaryView.getTotalTask(personId, getFragmentTag()));
            setData = true;
        }
        // Copied into a final local because the anonymous listener below can only capture
        // effectively final variables.
        final boolean finalSetData = setData;
        taskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object o) {
                // Failure is reported with code -1 and the failure object's string form, which is
                // "null" when no object is given.
                pageDataListener.onFail(-1, String.valueOf(o));
            }

            @Override
            public void onLoadSuccess() {
                // dataModel holds the page fetched by Task. The summary view is refreshed only if
                // the top activity is the risk list screen and the summary task was part of this
                // batch.
                pageDataListener.onSuccess(task.dataModel);
                Activity activity = BaseFragActivity.getTopActivity();
                if (activity instanceof BossRiskListActivity) {
                    String tabKey = ((BossRiskListActivity) activity).getCurrentTab();
                    if (finalSetData) {
                        if (bossSummaryView != null) {
                            bossSummaryView.setData(tabKey);
                        }
                    }
                }
            }
        });
        taskManger.startTask();

    }

    /**
     * Fetches the union-risk list for personId; the request takes no page index. The result is
     * stored before onTaskSuccess so that onLoadSuccess can hand it to the list.
     */
    private class Task extends CompanyTask {

        private BossUnionDataModel dataModel;

        @Override
        public void startTask() {
            request.requestBossUnionList(personId, new NetworkRequestCallBack<BossUnionDataModel>() {
                @Override
                public void onSuccess(BossUnionDataModel unionDataModel) {
                    dataModel = unionDataModel;
                    onTaskSuccess();
                }

                @Override
                public void onFail(String errorMsg) {
                    onTaskFail(errorMsg);
                }
            });
        }
    }

    /**
     * 条件标签点击统计
     */
    @Override
    public void setConditionTabClickListener(String fragmentTag) {
        // Any tag other than "type" or "code", including null, is tracked as the object tab.
        if ("type".equals(fragmentTag)) {
            UBCTrackUtils.traceClick(mActivity, "about_type");
        } else if ("code".equals(fragmentTag)) {
            UBCTrackUtils.traceClick(mActivity, "about_level");
        } else {
            UBCTrackUtils.traceClick(mActivity, "about_obj");
        }
    }
}
