/*
 * Declares the export-record module. It returns a NeedLoginConfig as its config and uses
 * PullDataRecordActivity both as its start class and as its single LIST sub page.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.activity.PullDataRecordActivity;
import com.baidu.newbridge.module.config.ExportRecordConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * 导出记录
 */
public class BAExportRecord extends BABaseModule {

    /**
     * 模块名
     */
    public static final String MODULE_NAME = "exportRecord";

    /**
     * 列表
     */
    public static final String LIST = "list";

    @Override
    public BABaseConfig getConfig() {
        // A new NeedLoginConfig is built on each call rather than kept in a field.
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return PullDataRecordActivity.class;
    }

    @Override
    public void init(BAModuleModel baModuleModel) {
        // LIST is registered with its tab config, ExportRecordConfig. setNeedCheckSubModule(false)
        // is then chained on the value addSubPageAndTabs returns.
        baModuleModel.addSubPageAndTabs(LIST, PullDataRecordActivity.class, new ExportRecordConfig())
                .setNeedCheckSubModule(false);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
