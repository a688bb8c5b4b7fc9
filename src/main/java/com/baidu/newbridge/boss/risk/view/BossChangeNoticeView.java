/*
 * Supplies the change-notice tab of a person's risk view. It builds the "type" and "obj" filter
 * conditions from the filter model, adds a matching condition view for each, fetches list data by
 * personId and binds the results to a BossUnionAdapter. Tapping a condition tab sends a tracking
 * click chosen by its key.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.boss.risk.adapter.BossUnionAdapter;
import com.baidu.newbridge.boss.risk.model.BossChangeNoticeModel;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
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

public class BossChangeNoticeView extends BaseRiskView{


    @Override
    public Map<String, ConditionItemModel> onCreateDataMap(BossFilterModel filterModel) {
        // Returns an empty map when the filter model has no risk type or no change-notice part.
        // Otherwise a condition is left out whenever createCondition returns null for it.
        Map<String, ConditionItemModel> map = new HashMap<>();
        if (filterModel.getRiskType() == null || filterModel.getRiskType().getChangeNotice() == null) {
            return map;
        }
        BossChangeNoticeModel changeNoticeModel = filterModel.getRiskType().getChangeNotice();
        // The keys "type" and "obj" must match the keys registered in onInitView and checked in
        // setConditionTabClickListener.
        ConditionItemModel type = createCondition(changeNoticeModel.getType(), "全部变更类别", true, false);
        if (type != null) {
            map.put("type", type);
        }
        ConditionItemModel obj = createCondition(changeNoticeModel.getObj(),"全部变更主体",true,true);
        if (obj != null) {
            map.put("obj", obj);
        }
        return map;
    }

    @Override
    public void onRequestPageData(int page, OnPageDataListener pageDataListener) {
        // Both callbacks pass the result straight to the page listener, and failures are reported
        // with code 0.
        request.requestNoticeChangeList(personId, new NetworkRequestCallBack<BossUnionDataModel>() {
            @Override
            public void onSuccess(BossUnionDataModel result) {
                pageDataListener.onSuccess(result);
            }

            @Override
            public void onFail(String errMsg) {
                pageDataListener.onFail(0, errMsg);
            }
        });
    }

    @Override
    public void onConditionClick(ConditionKey conditionKey, String value) {
        if ("type".equals(conditionKey.getKey())) {
        } else {
        }
    }

    @Override
    public RecycleBaseAdapter onCreateAdapter(List dataList) {
        // Rows are drawn by BossUnionAdapter from the list the base view passes in, built on
        // mActivity.
        return new BossUnionAdapter(mActivity,dataList);
    }

    @Override
    public void onInitView(ConditionView conditionView) {
        ConditionRiskView typeConditionView = new ConditionRiskView(mActivity);
        ConditionRiskView objConditionView = new ConditionRiskView(mActivity);
        conditionView.addConditionView("type","全部变更类别",typeConditionView);
        conditionView.addConditionView("obj","全部变更主体",objConditionView);
    }

    @Override
    public void onConditionSelect(List<List<ConditionItemModel.ConditionSubItemModel>> filterResult) {

    }


    @Override
    public void onResetClick() {

    }


    @Override
    public void setConditionTabClickListener(String conditionKey) {
        // "type" sends the change_type click, and any other key, including "obj", sends
        // change_subject.
        if ("type".equals(conditionKey)) {
            UBCTrackUtils.traceClick(mActivity,"change_type");
        } else {
            UBCTrackUtils.traceClick(mActivity,"change_subject");
        }

    }
}
