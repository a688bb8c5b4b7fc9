/*
 * Registers the "community" module with CommunityListActivity as its start page and no
 * module-level config. Instead, init hands each of its three sub pages its own config object.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.company.community.activity.CommunityListActivity;
import com.baidu.newbridge.company.community.activity.CommunitySendActivity;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;
import com.baidu.newbridge.company.community.activity.IdentyEnterActivity;
import com.baidu.newbridge.module.config.CommunityConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BACommunity extends BABaseModule {

    public static final String MODULE_NAME = "community";

    public static final String SEND = "send";
    public static final String  IDENTY = "identy";
    public static final String IDENTY_DETAIL = "identyDetail";

    @Override
    public BABaseConfig getConfig() {
        // Returning null leaves all config to the per-sub-page registrations in init, so the start
        // page itself carries none.
        return null;
    }

    @Override
    public Class<?> getStartClass() {
        return CommunityListActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        // Only the send page uses CommunityConfig.
        curModuleModel.addSubPage(SEND, CommunitySendActivity.class,new CommunityConfig());
        // The identity entry and detail pages each take a fresh NeedLoginConfig rather than
        // sharing one instance.
        curModuleModel.addSubPage(IDENTY, IdentyEnterActivity.class,new NeedLoginConfig());
        curModuleModel.addSubPage(IDENTY_DETAIL, IdentyDetailActivity.class,new NeedLoginConfig());
    }
}
