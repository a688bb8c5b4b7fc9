/*
 * Keeps the OK buttons of all condition views in one BaseRiskView in step. When any view reports a
 * change to its button text, enabled state or selected state, the same change is written to every
 * view in the map, including the one that reported it. It writes through the NotCallBack setters,
 * the same ones setOkText uses. initFragment gives each view its own instance, all bound to the
 * same risk view.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionRiskView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;

import java.util.Map;

/**
 * 确定
 */
public class RiskOkBtnStateChangeListener implements ConditionRiskView.OnOkBtnStateChangeListener {
    public final BaseRiskView riskView;

    public RiskOkBtnStateChangeListener(BaseRiskView riskView) {
        this.riskView = riskView;
    }

    @Override
    public void onTextChange(String text) {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : BaseRiskView.getConditionView(riskView).
                getViewMap().entrySet()) {
            ConditionRiskView view = (ConditionRiskView) entry.getValue();
            view.changeOkTextNotCallBack(text);
        }
    }

    @Override
    public void onEnableChange(boolean enable) {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : BaseRiskView.getConditionView(riskView).
                getViewMap().entrySet()) {
            ConditionRiskView view = (ConditionRiskView) entry.getValue();
            view.changeOkEnableNotCallBack(enable);
        }
    }

    @Override
    public void onSelectChange(boolean select) {
        for (Map.Entry<ConditionKey, BaseConditionView> entry : BaseRiskView.getConditionView(riskView).
                getViewMap().entrySet()) {
            ConditionRiskView view = (ConditionRiskView) entry.getValue();
            view.changeOkSelectNotCallBack(select);
        }
    }

}
