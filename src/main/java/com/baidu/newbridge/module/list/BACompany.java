/*
 * Registers the "companyDetail" module. Its start page, NewCompanyDetailActivity, carries the tabs
 * "info" and "dynamic" and a module-level CompanySidConfig. init maps sixteen string keys to
 * activities; some also receive their own config, and three are registered with tab lists through
 * addSubPageAndTabs. The keys "samePhone" and "sameEmail" resolve to the same activity class.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.comment.activity.CompanyHotCommentActivity;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.fun.changerecord.ui.ChangeRecordActivity;
import com.baidu.newbridge.company.fun.litigation.ui.LitigationListActivity;
import com.baidu.newbridge.company.fun.mainperson.ui.ComMainPersonActivity;
import com.baidu.newbridge.company.fun.stockinfo.ui.StockInfoActivity;
import com.baidu.newbridge.company.hk.activity.HKCompanyDetailActivity;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.property.PropertyClueActivity;
import com.baidu.newbridge.company.same.activity.SamePhoneActivity;
import com.baidu.newbridge.company.service.registered.ui.RegisteredActivity;
import com.baidu.newbridge.company.sharehold.activity.IndirectShareHoldActivity;
import com.baidu.newbridge.company.ui.CompanyNewsListActivity;
import com.baidu.newbridge.company.ui.CompanyServiceDetailActivity;
import com.baidu.newbridge.company.ui.MorePhoneActivity;
import com.baidu.newbridge.court.activity.CourtNoticeListActivity;
import com.baidu.newbridge.module.config.AiBotConfig;
import com.baidu.newbridge.module.config.CompanySidConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BACompany extends BABaseModule {

    public static final String MODULE_NAME = "companyDetail";
    public static final String HK_COMPANY = "hkDetail";
    public static final String SAME_PHONE = "samePhone";
    public static final String SAME_EMAIL = "sameEmail";
    public static final String MORE_PHONE = "morePhone";
    public static final String REGISTER = "register";
    public static final String STOCK_INFO = "stockInfo";
    public static final String MAIN_PERSON = "mainPerson";
    public static final String INDIRECT_HOLD = "indirectHold";
    public static final String CHANGE_RECORD = "changeRecord";
    public static final String LITIGATION = "litigation";
    public static final String PROPERTY_CLUE = "propertyClue";
    public static final String NEWS_LIST = "newsList";
    /**
     * The constant name and its value differ: the key used at registration is "more", which maps
     * to CompanyServiceDetailActivity.
     */
    public static final String HOLD_MORE_INFO = "more";
    public static final String HOT_COMMENT = "hotComment";
    public static final String AI_BOT = "aiBot";
    /**
     * The value "opennotice" is both this sub page's key and the first tab in its tab list.
     */
    public static final String COURT = "opennotice";

    @Override
    public BABaseConfig getConfig() {
        // Creates a new CompanySidConfig per call at module level; some sub pages registered in
        // init are also given their own config object.
        return new CompanySidConfig();
    }

    @Override
    public Class<?> getStartClass() {
        return NewCompanyDetailActivity.class;
    }

    @Override
    public String[] getTabs() {
        // These tabs belong to the start page only; sub-page tabs are passed separately in init.
        return new String[]{"info", "dynamic"};
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        curModuleModel.addSubPage(HK_COMPANY, HKCompanyDetailActivity.class);
        curModuleModel.addSubPage(SAME_PHONE, SamePhoneActivity.class);
        // The phone, litigation and property clue pages each get a separate NeedLoginConfig
        // instance, while the AI bot page gets an AiBotConfig.
        curModuleModel.addSubPage(MORE_PHONE, MorePhoneActivity.class, new NeedLoginConfig());
        // Tab keys for the register page, in order: "business", then "businesshistory".
        String[] tabs = new String[]{"business", "businesshistory"};
        curModuleModel.addSubPageAndTabs(REGISTER, RegisteredActivity.class, tabs);
        curModuleModel.addSubPage(STOCK_INFO, StockInfoActivity.class);
        // These tab keys mix the numeric strings "1", "2" and "3" with "directorshistory", and are
        // passed exactly as given.
        curModuleModel.addSubPageAndTabs(MAIN_PERSON, ComMainPersonActivity.class,
                new String[]{"1", "2", "3", "directorshistory"});
        curModuleModel.addSubPage(INDIRECT_HOLD, IndirectShareHoldActivity.class);
        curModuleModel.addSubPage(CHANGE_RECORD, ChangeRecordActivity.class);
        curModuleModel.addSubPage(LITIGATION, LitigationListActivity.class, new NeedLoginConfig());
        curModuleModel.addSubPage(PROPERTY_CLUE, PropertyClueActivity.class, new NeedLoginConfig());
        curModuleModel.addSubPage(NEWS_LIST, CompanyNewsListActivity.class);
        curModuleModel.addSubPage(HOLD_MORE_INFO, CompanyServiceDetailActivity.class);
        curModuleModel.addSubPage(HOT_COMMENT, CompanyHotCommentActivity.class);
        curModuleModel.addSubPage(AI_BOT, AIBotActivity.class, new AiBotConfig());
        curModuleModel.addSubPageAndTabs(COURT, CourtNoticeListActivity.class, new String[]{"opennotice", "opennoticehistory"});
        // Registered last and bound to SamePhoneActivity, the same class as "samePhone"; only the
        // key string tells the two routes apart.
        curModuleModel.addSubPage(SAME_EMAIL, SamePhoneActivity.class);
    }
}
