/*
 * Describes the "person" router module, which is gated by NeedLoginConfig and opens
 * NewBossDetailActivity by default. Its init method fills the supplied model with sub page keys,
 * each mapped to an activity class, and two of those keys also carry a list of tab names. The
 * string constants serve as those keys, so changing a constant's value changes the key a caller
 * must use to reach that page.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.boss.dynamic.activity.BossDynamicActivity;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.boss.newboss.activity.BossHistoryInfoListActivity;
import com.baidu.newbridge.boss.newboss.activity.BossInvestListActivity;
import com.baidu.newbridge.boss.newboss.activity.BossNewsListActivity;
import com.baidu.newbridge.boss.newboss.activity.BossUnionCompanyListActivity;
import com.baidu.newbridge.boss.newboss.resume.activity.BossResumeActivity;
import com.baidu.newbridge.boss.risk.ui.BossChangeRecordActivity;
import com.baidu.newbridge.boss.risk.ui.BossCompanyRiskListActivity;
import com.baidu.newbridge.boss.risk.ui.BossRiskListActivity;
import com.baidu.newbridge.boss.ui.BossHoldPathActivity;
import com.baidu.newbridge.company.property.PropertyClueActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BAPerson extends BABaseModule {
    public static final String MODULE_NAME = "person";
    /**
     * Sub page keys passed to the model in init; each constant below is used exactly once there.
     */
    public static final String DETAIL = "detail";
    public static final String DETAIL_NEW = "detailNew";
    public static final String RISK = "risk";
    public static final String BASIC_CHANGE = "basicChange";
    public static final String DYNAMIC = "dynamic";
    public static final String PATH = "path";
    public static final String COMPANY_RISK = "companyRisk";
    public static final String PROPERTY_CLUE = "propertyClue";
    public static final String UNION = "union";
    public static final String HISTORY = "historyInfo";
    public static final String NEWS = "news";
    public static final String INVEST = "invest";
    public static final String RESUME = "resume";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return NewBossDetailActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }


    @Override
    public void init(BAModuleModel model) {
        // DETAIL and DETAIL_NEW both map to NewBossDetailActivity, the same class getStartClass
        // returns.
        model.addSubPage(DETAIL, NewBossDetailActivity.class);
        model.addSubPage(DETAIL_NEW, NewBossDetailActivity.class);
        // Tab names for the risk list, passed in this order with the RISK key; the "union" entry
        // is only a tab label and is distinct from the UNION sub page key added further down.
        String[] riskTabs = {"self", "union", "history", "change"};
        model.addSubPageAndTabs(RISK, BossRiskListActivity.class, riskTabs);
        model.addSubPage(BASIC_CHANGE, BossChangeRecordActivity.class);
        // Two tab names for the dynamic page, handed over the same way as the risk tabs.
        String[] dynamicTabs = {"selfIntel", "unionIntel"};
        model.addSubPageAndTabs(DYNAMIC, BossDynamicActivity.class, dynamicTabs);
        model.addSubPage(PATH, BossHoldPathActivity.class);
        model.addSubPage(COMPANY_RISK, BossCompanyRiskListActivity.class);
        model.addSubPage(PROPERTY_CLUE, PropertyClueActivity.class);
        model.addSubPage(UNION, BossUnionCompanyListActivity.class);
        model.addSubPage(HISTORY, BossHistoryInfoListActivity.class);
        model.addSubPage(NEWS, BossNewsListActivity.class);
        model.addSubPage(INVEST, BossInvestListActivity.class);
        model.addSubPage(RESUME, BossResumeActivity.class);
    }
}
