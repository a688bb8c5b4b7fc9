/*
 * Declares the "shell" router module, with ShellHomeSearchActivity as its start page. init
 * registers six sub-pages: search, result list, a detail page, and three numbered special-detail
 * pages. getConfig returns a new NeedLoginConfig on each call, and the DETAIL key is also given
 * its own NeedLoginConfig when it is registered.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.shell.ui.ShellDetailActivity;
import com.baidu.newbridge.shell.ui.ShellHomeSearchActivity;
import com.baidu.newbridge.shell.ui.ShellSearchActivity;
import com.baidu.newbridge.shell.ui.ShellSearchResultActivity;
import com.baidu.newbridge.shell.ui.ShellSpecialDetail1Activity;
import com.baidu.newbridge.shell.ui.ShellSpecialDetail2Activity;
import com.baidu.newbridge.shell.ui.ShellSpecialDetail3Activity;

public class BAShell extends BABaseModule {
    public static final String MODULE_NAME = "shell";

    public static final String RESULT_LIST = "resultList";
    public static final String SEARCH = "search";
    public static final String DETAIL = "detail";
    public static final String OTHER = "other";
    public static final String GOVERNANCE_STRUCTURE = "governanceStructure";
    public static final String MULTIPLE_ENTERPRISES = "multipleEnterprises";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        // The start page is the home search activity, separate from ShellSearchActivity, which is
        // registered under the SEARCH key.
        return ShellHomeSearchActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        baseUrlManger.addSubPage(SEARCH, ShellSearchActivity.class);
        baseUrlManger.addSubPage(RESULT_LIST, ShellSearchResultActivity.class);
        baseUrlManger.addSubPage(DETAIL, ShellDetailActivity.class, new NeedLoginConfig());

        // The numbered activities map as 1 to GOVERNANCE_STRUCTURE, 2 to MULTIPLE_ENTERPRISES and
        // 3 to OTHER, which differs from the order the constants are declared in.
        baseUrlManger.addSubPage(GOVERNANCE_STRUCTURE, ShellSpecialDetail1Activity.class);
        baseUrlManger.addSubPage(MULTIPLE_ENTERPRISES, ShellSpecialDetail2Activity.class);
        baseUrlManger.addSubPage(OTHER, ShellSpecialDetail3Activity.class);
    }
}
