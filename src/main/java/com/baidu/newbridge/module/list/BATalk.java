/*
 * Declares the "talk" router module, with HotTalkActivity as its start page, and registers four
 * sub-pages for the hot list, question detail, comment detail and sending a reply. None of them
 * gets a config, and getConfig returns null.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.comment.activity.CommentDetailActivity;
import com.baidu.newbridge.comment.activity.HotTalkActivity;
import com.baidu.newbridge.comment.activity.QuestionDetailActivity;
import com.baidu.newbridge.comment.activity.ReplayCommentActivity;

/**
 * 问答模块
 */
public class BATalk extends BABaseModule {
    public static final String MODULE_NAME = "talk";

    public static final String HOT = "hot";
    public static final String DETAIL = "detail";
    public static final String COMMENT = "comment";
    public static final String SEND = "send";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        return HotTalkActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        // HOT is registered through addSubPageAndTabs with these three tab keys, so "hot" is both
        // the sub-page key and the second tab. The other three sub-pages use plain addSubPage with
        // no tabs.
        String[] talkHomeTabs = {"recommend", "hot", "newest"};
        baseUrlManger.addSubPageAndTabs(HOT, HotTalkActivity.class, talkHomeTabs);
        baseUrlManger.addSubPage(DETAIL, QuestionDetailActivity.class);
        baseUrlManger.addSubPage(COMMENT, CommentDetailActivity.class);
        baseUrlManger.addSubPage(SEND, ReplayCommentActivity.class);
    }

    @Override
    public BABaseConfig getConfig() {
        return null;
    }

}
