/*
 * Registers the monitor module. getConfig returns a new MonitorConfig, and MonitorActivity is both
 * the start activity and the tabbed LIST page. Three more pages are added by key. All keys are
 * public constants, so callers can name a page without repeating the strings.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.config.MonitorConfig;
import com.baidu.newbridge.monitor.ui.add.AddMonitorActivity;
import com.baidu.newbridge.monitor.ui.daily.DailyDetailActivity;
import com.baidu.newbridge.monitor.ui.monitor.MonitorActivity;
import com.baidu.newbridge.monitor.ui.set.MonitorSetActivity;

/**
 * 监控模块
 */
public class BAMonitor extends BABaseModule {
    public static final String MODULE_NAME = "monitor";

    /**
     * 监控列表
     */
    public static final String LIST = "list";
    /**
     * 添加监控
     */
    public static final String ADD = "add";
    /**
     * 设置监控
     */
    public static final String SET = "set";
    /**
     * 日报详情
     */
    public static final String DAILY_DETAIL = "dailyDetail";



    @Override
    public BABaseConfig getConfig() {
        return new MonitorConfig();
    }

    @Override
    public Class getStartClass() {
        return MonitorActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        // These are the four tab keys for the LIST page, passed in this order. "monitor" matches
        // the module name but is only a tab key here.
        String[] tabStrings = {"risk", "dynamic", "monitor", "daily"};
        moduleModel.addSubPageAndTabs(LIST, MonitorActivity.class, tabStrings);
        // ADD, SET and DAILY_DETAIL are added without tabs and without a config of their own.
        moduleModel.addSubPage(ADD, AddMonitorActivity.class);
        moduleModel.addSubPage(SET, MonitorSetActivity.class);
        moduleModel.addSubPage(DAILY_DETAIL, DailyDetailActivity.class);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
