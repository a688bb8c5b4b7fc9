/*
 * On a condition tab click, scrolls the hosting BossRiskListActivity to the top when that is the
 * host, then passes the tab name to the view's setConditionTabClickListener hook.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.newbridge.boss.risk.ui.BossRiskListActivity;
import com.baidu.newbridge.search.normal.condition.ConditionView;

public class RiskConditionTabClickListener implements ConditionView.ConditionTabClickListener {
    public final BaseRiskView riskView;

    public RiskConditionTabClickListener(BaseRiskView riskView) {
        this.riskView = riskView;
    }

    @Override
    public void onTabClickListener(String tabName) {
        if (riskView.mActivity instanceof BossRiskListActivity) {
            ((BossRiskListActivity) riskView.mActivity).scrollToTop();
        }
        riskView.setConditionTabClickListener(tabName);
    }

}
