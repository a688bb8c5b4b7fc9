/*
 * Declares the "rights" router module, gated by NeedLoginConfig, whose start class is
 * RightsManagerActivity. init adds three sub page keys to the model, and only BASIC carries tabs.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.interest.ui.activity.AuthorizationActivity;
import com.baidu.newbridge.interest.ui.activity.InterestBigImgActivity;
import com.baidu.newbridge.interest.ui.activity.InterestMangerActivity;
import com.baidu.newbridge.interest.ui.activity.RightsManagerActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BARights extends BABaseModule {
    public static final String MODULE_NAME = "rights";

    /**
     * Sub page keys consumed by init; the module name itself is not added as a sub page key.
     */
    public static final String BASIC = "basic";
    public static final String BIG_IMG = "bigImg";
    public static final String AUTHORIZATION = "authorization";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return RightsManagerActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        // Three tab names passed with the BASIC key, all served by InterestMangerActivity.
        String[] basicTabs = {"logo", "contact", "industry"};
        model.addSubPageAndTabs(BASIC, InterestMangerActivity.class, basicTabs);
        model.addSubPage(BIG_IMG, InterestBigImgActivity.class);
        model.addSubPage(AUTHORIZATION, AuthorizationActivity.class);
    }
}
