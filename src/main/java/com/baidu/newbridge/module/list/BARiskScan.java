/*
 * Declares the "riskScan" router module with no config object and RiskScanHomeActivity as its
 * start class; init adds a search key and a result list key, each bound to its own activity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.search.risk.activity.RiskScanHomeActivity;
import com.baidu.newbridge.search.risk.activity.RiskScanListActivity;
import com.baidu.newbridge.search.risk.activity.RiskScanSearchActivity;

public class BARiskScan extends BABaseModule {
    public static final String MODULE_NAME = "riskScan";
    public static final String SEARCH = "search";
    public static final String RESULT_LIST = "resultList";

    @Override
    public BABaseConfig getConfig() {
        return null;
    }

    @Override
    public Class getStartClass() {
        return RiskScanHomeActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        // Neither sub page gets a config or tabs, so both use the two-argument addSubPage form.
        model.addSubPage(SEARCH, RiskScanSearchActivity.class);
        model.addSubPage(RESULT_LIST, RiskScanListActivity.class);
    }
}
