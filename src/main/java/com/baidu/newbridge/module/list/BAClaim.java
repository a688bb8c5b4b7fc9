/*
 * Registers the "claim" module with ClaimCompanyListActivity as its start page and a
 * NeedLoginConfig at module level. init adds three sub pages: a tabbed "list", plus "submit" and
 * "certification".
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.claim.activity.CertificationActivity;
import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.newbridge.main.claim.activity.ClaimCompanyListActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BAClaim extends BABaseModule {

    public static final String MODULE_NAME = "claim";
    public static final String LIST = "list";
    public static final String SUBMIT = "submit";
    public static final String CERTIFICATION = "certification";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class<?> getStartClass() {
        return ClaimCompanyListActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        // Tab keys are passed in array order. The "list" sub page reuses the start page's activity
        // class, so that class is reachable both as the start page and under this tabbed key.
        String[] tabs = new String[]{"success", "going", "fail"};
        curModuleModel.addSubPageAndTabs(LIST, ClaimCompanyListActivity.class,tabs);
        curModuleModel.addSubPage(SUBMIT, ClaimCompanyActivity.class);
        curModuleModel.addSubPage(CERTIFICATION, CertificationActivity.class);
    }
}
