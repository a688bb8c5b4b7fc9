/*
 * Declares the expert module: the name "expertClass", ExpertRoomListActivity as the start class,
 * no config object, and three sub-page keys. When init receives the module model, it binds each
 * key to its own activity class.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.expert.activity.ExpertRoomDetailActivity;
import com.baidu.newbridge.expert.activity.ExpertRoomListActivity;
import com.baidu.newbridge.expert.activity.HaoKanVideoActivity;
import com.baidu.newbridge.expert.activity.VideoCommentDetailActivity;

/**
 * 专家模块
 *
 */
public class BAExpert extends BABaseModule {
    /**
     * 专家ModuleName
     */
    public static final String MODULE_NAME = "expertClass";

    /**
     * 详情
     */
    public static final String DETAIL = "detail";


    /**
     * 评论列表
     */
    public static final String COMMENT = "comment";
    /**
     * 好看视频详情
     */
    public static final String HAO_KAN_DETAIL = "haoKanDetail";


    @Override
    public BABaseConfig getConfig() {
        // No config object is supplied, so a caller of getConfig gets null here. Other modules in
        // this package return a login config instead.
        return null;
    }

    @Override
    public Class getStartClass() {
        return ExpertRoomListActivity.class;
    }

    @Override
    public void init(BAModuleModel baModuleModel) {
        // The keys registered here are the public constants above, so code naming a sub page of
        // this module should use those constants, not literal strings.
        baModuleModel.addSubPage(DETAIL, ExpertRoomDetailActivity.class);
        baModuleModel.addSubPage(COMMENT, VideoCommentDetailActivity.class);
        baModuleModel.addSubPage(HAO_KAN_DETAIL, HaoKanVideoActivity.class);
    }

    /**
     * Returns the same constant callers use to address this module, so the two stay in step.
     */
    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
