/*
 * Supplies the self-risk tab of a boss risk list: it builds the risk category and risk level
 * filters from the filter model, creates the list adapter and loads pages. Each page load runs a
 * Task that fetches the person's self risk list. On the first page it also queues the summary and
 * total tasks when the summary view has no self data yet. On success the page listener gets the
 * fetched model, and the summary view is filled for the current tab if the top activity is the
 * risk list screen.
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
import com.baidu.newbridge.boss.risk.model.BossSelfRiskModel;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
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

public class BossSelfRiskView extends BaseRiskView {
    public BossSelfRiskView() {
    }

    @Override
    public RecycleBaseAdapter<BossUnionData> onCreateAdapter(List list) {
        return new BossUnionAdapter(mActivity, list);
    }

    @Override
    public Map<String, ConditionItemModel> onCreateDataMap(BossFilterModel bossFilterModel) {
        Map<String, ConditionItemModel> result = new HashMap<>();
        BossSelfRiskModel selfRiskModel = bossFilterModel.getRiskType().getSelfRisk();
        // With no self-risk section the map is returned empty, so neither filter gets data.
        if (selfRiskModel == null) {
            return result;
        }
        // createCondition may return null, so only the conditions it actually built are put under
        // the keys "type" and "code".
        ConditionItemModel typeModel = createCondition(selfRiskModel.getType(), "全部风险类别", false, false);
        if (typeModel != null) {
            result.put("type", typeModel);
        }
        ConditionItemModel levelModel = createCondition(selfRiskModel.getCode(), "全部风险级别", false, false);
        if (levelModel != null) {
            result.put("code", levelModel);
        }
        return result;
    }

    @Override
    public void onInitView(ConditionView conditionView) {
        ConditionRiskView typeCondition = new ConditionRiskView(mActivity);
        ConditionRiskView typeCondition2 = new ConditionRiskView(mActivity);
        // These keys must match the ones used in onCreateDataMap, so each condition view is paired
        // with its data.
        conditionView.addConditionView("code", "全部风险级别", typeCondition2);
        conditionView.addConditionView("type", "全部风险类别", typeCondition);
    }


    @Override
    public void onRequestPageData(int pageNum, final OnPageDataListener listener) {
        final CompanyTaskManger taskManger = new CompanyTaskManger();
        final Task task = new Task();
        taskManger.addTask(task);
        boolean isSetData = false;
        // The summary is fetched only on page 1, and only while no self data is loaded yet, so
        // later pages do not repeat it.
        if (bossSummaryView != null && bossSummaryView.getDataSelf() == null && pageNum == 1) {
            taskManger.addTask(bossSummaryView.getSummaryTask(personId));
            taskManger.addTask(bossSummaryView.getTotalTask(personId, getFragmentTag()));
            isSetData = true;
        }
        // A final copy is needed because the anonymous listener below can only capture effectively
        // final locals.
        final boolean isSetData1 = isSetData;
        taskManger.setCompanyListener(new CompanyListener() {

            @Override
            public void onLoadSuccess() {
                // dataModel was set by the Task before it reported success, so it is filled here.
                listener.onSuccess(task.dataModel);
                // The summary is only updated when the risk list screen is on top, since that
                // screen supplies the tab to show.
                Activity activity = BaseFragActivity.getTopActivity();
                if (activity instanceof BossRiskListActivity) {
                    String tab = ((BossRiskListActivity) activity).getCurrentTab();
                    if (isSetData1 && bossSummaryView != null) {
                        bossSummaryView.setData(tab);
                    }
                }
            }

            @Override
            public void onLoadFail(Object errorMessage) {
                // A fixed code of -1 is passed, and the error object is turned into text.
                listener.onFail(-1, String.valueOf(errorMessage));
            }
        });
        taskManger.startTask();
    }

    @Override
    public void setConditionTabClickListener(String key) {
        // Any key other than "type" is tracked as a level click.
        if ("type".equals(key)) {
            UBCTrackUtils.traceClick(mActivity, "self_type");
        } else {
            UBCTrackUtils.traceClick(mActivity, "self_level");
        }
    }

    @Override
    public void onConditionClick(ConditionKey key, String s) {
    }

    @Override
    public void onConditionSelect(List<List<ConditionItemModel.ConditionSubItemModel>> list) {
    }

    @Override
    public void onResetClick() {
    }


    public class Task extends CompanyTask {


        public BossUnionDataModel dataModel;

        /**
         * The constructor is private, so Tasks are only made inside this view, as in
         * onRequestPageData.
         */
        private Task() {
        }

        @Override
        public void startTask() {
            request.requestSelfRiskList(personId, new NetworkRequestCallBack<BossUnionDataModel>() {

                @Override
                public void onSuccess(BossUnionDataModel model) {
                    // The model must be stored before onTaskSuccess, because the success listener
                    // reads it.
                    dataModel = model;
                    onTaskSuccess();
                }

                @Override
                public void onFail(String errorMsg) {
                    onTaskFail(errorMsg);
                }
            });
        }
    }
}
