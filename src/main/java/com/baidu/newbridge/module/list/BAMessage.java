/*
 * Registers the message module with its config and start activity. It adds one sub-page that
 * reuses the same activity and is split into four tabs.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.message.activity.MessageNotificationActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 消息提示
 */
public class BAMessage extends BABaseModule {
    public static final String MODULE_NAME = "message";

    public static final String LIST = "list";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return MessageNotificationActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        // The tab keys are passed in this order together with the page. A tab key that is not in
        // this array is not registered by this module.
        String[] tabArr = {"system", "feedback", "monitor", "cooperation"};
        moduleModel.addSubPageAndTabs(LIST, MessageNotificationActivity.class, tabArr);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
