/*
 * Declares the give-member module, with a NeedLoginConfig as its config and
 * GiveFriendMemberActivity as its start class. init registers two sub pages, RULE and SHARE, each
 * bound to its own activity. The start activity itself is not registered as a sub page.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.activity.GiveFriendMemberActivity;
import com.baidu.newbridge.main.mine.activity.RuleIntroduceActivity;
import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 赠送会员模块
 */
public class BAGiveMember extends BABaseModule {
    /**
     * 模块名
     */
    public static final String MODULE_NAME = "giveMember";

    /**
     * 赠送会员规则说明
     */
    public static final String RULE = "rule";

    /**
     * 分享
     */
    public static final String SHARE = "share";

    @Override
    public BABaseConfig getConfig() {
        // A new NeedLoginConfig is created on each call instead of being held in a field.
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return GiveFriendMemberActivity.class;
    }

    /**
     * Only the two keys declared above are registered, so any other sub-page name has no entry in
     * this module model.
     */
    @Override
    public void init(BAModuleModel baModuleModel) {
        // 赠送会员规则说明
        baModuleModel.addSubPage(RULE, RuleIntroduceActivity.class);
        // 分享
        baModuleModel.addSubPage(SHARE, ShareFriendMemberActivity.class);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
