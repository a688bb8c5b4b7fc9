/*
 * Supplies the historical-risk tab of the boss risk page: it builds the two filter conditions,
 * registers their header views, traces tab clicks and loads one page of history-risk data. Loading
 * goes through a CompanyTaskManger that runs a single inner Task; the Task fetches with the
 * inherited request and personId and keeps the result in its public dataModel field. The manager's
 * listener then hands that model, or the failure tag, to the page listener.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.boss.risk.adapter.BossUnionAdapter;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
import com.baidu.newbridge.boss.risk.model.BossSelfRiskModel;
import com.baidu.newbridge.boss.risk.model.BossUnionData;
import com.baidu.newbridge.boss.risk.model.BossUnionDataModel;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionRiskView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史风险
 */

public class BossHistoryRiskView extends BaseRiskView {

    public BossHistoryRiskView() {
    }

    @Override
    public RecycleBaseAdapter<BossUnionData> onCreateAdapter(List<BossUnionData> dataList) {
        // Rows are BossUnionData entries rendered by BossUnionAdapter against the hosting
        // activity.
        return new BossUnionAdapter(mActivity, dataList);
    }

    @Override
    public Map<String, ConditionItemModel> onCreateDataMap(BossFilterModel filterModel) {
        Map<String, ConditionItemModel> map = new HashMap<>();
        // Without a riskType or a historyRisk block, an empty map is returned, so neither filter
        // gets data.
        if (filterModel.getRiskType() == null) {
            return map;
        }
        BossSelfRiskModel riskModel = filterModel.getRiskType().getHistoryRisk();
        if (riskModel == null) {
            return map;
        }
        // createCondition may return null, so each key is only put when a condition was built; the
        // keys "type" and "code" match the ones registered in onInitView.
        ConditionItemModel type = createCondition(riskModel.getType(), "全部风险类别", false, false);
        if (type != null) {
            map.put("type", type);
        }
        ConditionItemModel code = createCondition(riskModel.getCode(), "全部风险级别", false, false);
        if (code != null) {
            map.put("code", code);
        }
        return map;
    }

    @Override
    public void onConditionClick(ConditionKey key, String tag) {

    }

    @Override
    public void onInitView(ConditionView conditionView) {
        ConditionRiskView riskView = new ConditionRiskView(mActivity);
        conditionView.addConditionView("code", "全部风险级别", new ConditionRiskView(mActivity));
        conditionView.addConditionView("type", "全部风险类别", riskView);
    }

    @Override
    public void setConditionTabClickListener(String key) {
        // Only "type" counts as the category tab; every other key, "code" included, is traced as
        // history_level.
        if ("type".equals(key)) {
            UBCTrackUtils.traceClick(mActivity, "history_type");
        } else {
            UBCTrackUtils.traceClick(mActivity, "history_level");
        }
    }

    @Override
    public void onRequestPageData(int pageIndex, final OnPageDataListener listener) {
        //请求历史风险数据
        CompanyTaskManger manger = new CompanyTaskManger();
        // The listener reads task.dataModel, so it captures this same Task instance that the
        // manager runs.
        final Task task = new Task();
        manger.addTask(task);
        manger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadSuccess() {
                listener.onSuccess(task.dataModel);
            }

            @Override
            public void onLoadFail(Object tag) {
                // The error code is fixed at -1, and the tag is turned into text with
                // String.valueOf, so a null tag becomes the string "null".
                listener.onFail(-1, String.valueOf(tag));
            }
        });
        // The task is added and the listener set before starting, so both callbacks are in place
        // before any result arrives.
        manger.startTask();
    }

    @Override
    public void onResetClick() {

    }

    @Override
    public void onConditionSelect(List<List<ConditionItemModel.ConditionSubItemModel>> subItemModelList) {

    }

    public class Task extends CompanyTask {
        /**
         * Filled in by startTask on success and read by the manager's success callback in
         * onRequestPageData.
         */
        public BossUnionDataModel dataModel;

        private Task() {
        }

        @Override
        public void startTask() {
            request.requestHistoryRiskList(personId, new NetworkRequestCallBack<BossUnionDataModel>() {
                @Override
                public void onFail(String errorMsg) {
                    onTaskFail(errorMsg);
                }

                @Override
                public void onSuccess(BossUnionDataModel model) {
                    // The model is stored before onTaskSuccess, so it is already set when the
                    // success path reads task.dataModel.
                    dataModel = model;
                    onTaskSuccess();
                }
            });
        }
    }
}
