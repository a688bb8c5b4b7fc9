/*
 * Registers the "searchLink" router module with LinkSearchActivity as its start page. init maps
 * two sub-page keys into the passed model: SEARCH to the filter activity and RESULT_LIST to the
 * list activity. getConfig builds a new NeedLoginConfig on each call.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.linksearch.activity.LinkSearchActivity;
import com.baidu.newbridge.linksearch.activity.LinkSearchFilterActivity;
import com.baidu.newbridge.linksearch.activity.LinkSearchListActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 工商大数据搜索页面
 */
public class BASearchLink extends BABaseModule {

    public static final String MODULE_NAME = "searchLink";

    public static final String SEARCH = "search";

    public static final String RESULT_LIST = "resultList";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        return LinkSearchActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        // SEARCH goes to LinkSearchFilterActivity, not to the start class LinkSearchActivity, so
        // the start page and the search key open different screens.
        baseUrlManger.addSubPage(SEARCH, LinkSearchFilterActivity.class);
        baseUrlManger.addSubPage(RESULT_LIST, LinkSearchListActivity.class);

    }

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }
}
