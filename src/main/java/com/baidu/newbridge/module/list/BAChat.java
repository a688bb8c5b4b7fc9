package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.company.im.detail.activity.ChatActivity;
import com.baidu.newbridge.company.im.list.activity.HuDongMessageActivity;
import com.baidu.newbridge.company.im.list.activity.SessionActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 私信：会话列表，聊天页，互动消息
 */
public class BAChat extends BABaseModule {

    public static final String MODULE_NAME = "chat";

    /**
     * 聊天页，参数 uid 或 enUid
     */
    public static final String MESSAGE = "message";

    /**
     * 互动消息
     */
    public static final String HU_DONG = "hudong";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class<?> getStartClass() {
        return SessionActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        curModuleModel.addSubPage(MESSAGE, ChatActivity.class);
        curModuleModel.addSubPage(HU_DONG, HuDongMessageActivity.class);
    }
}
