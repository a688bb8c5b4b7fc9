/*
 * Registers the comment module. Its list sub-page points to the same activity as the start page
 * and is split into two tabs.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.comment.activity.MineCommentActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 我的评价
 */
public class BAMineComment extends BABaseModule {
    public static final String MODULE_NAME = "mineComment";

    /**
     * The key "list" is also used by other modules in this package. Each one registers it on its
     * own moduleModel inside init.
     */
    public static final String LIST = "list";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return MineCommentActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        String[] tabArr = {"receive", "send"};
        // The two tab keys are passed in this order. Adding a tab means adding it to this array.
        moduleModel.addSubPageAndTabs(LIST, MineCommentActivity.class, tabArr);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
