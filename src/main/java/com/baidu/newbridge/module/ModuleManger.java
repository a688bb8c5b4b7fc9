/*
 * Configures the BARouter library in one pass. It sets the debug flag from APP.isDebug and builds
 * a global config holding a CheckLoginIntercept. It then initializes BAModuleManger with that
 * config and registers each module instance in turn. The config is built and passed to init before
 * any addModule call, and BAOther is set up last through its own init method rather than being
 * registered.
 */
package com.baidu.newbridge.module;

import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BARouterManger;
import com.baidu.barouter.model.BAGlobalConfig;
import com.baidu.newbridge.module.config.CheckLoginIntercept;
import com.baidu.newbridge.module.list.BAAdvanceSearch;
import com.baidu.newbridge.module.list.BABrand;
import com.baidu.newbridge.module.list.BAChat;
import com.baidu.newbridge.module.list.BAChatWenXin;
import com.baidu.newbridge.module.list.BAClaim;
import com.baidu.newbridge.module.list.BACommunity;
import com.baidu.newbridge.module.list.BACompany;
import com.baidu.newbridge.module.list.BAConnections;
import com.baidu.newbridge.module.list.BAExpert;
import com.baidu.newbridge.module.list.BAExportRecord;
import com.baidu.newbridge.module.list.BAFind;
import com.baidu.newbridge.module.list.BAGiveMember;
import com.baidu.newbridge.module.list.BAGroup;
import com.baidu.newbridge.module.list.BAH5;
import com.baidu.newbridge.module.list.BAIPLimit;
import com.baidu.newbridge.module.list.BALogin;
import com.baidu.newbridge.module.list.BAMain;
import com.baidu.newbridge.module.list.BAMap;
import com.baidu.newbridge.module.list.BAMessage;
import com.baidu.newbridge.module.list.BAMineComment;
import com.baidu.newbridge.module.list.BAMonitor;
import com.baidu.newbridge.module.list.BANewComp;
import com.baidu.newbridge.module.list.BAOrder;
import com.baidu.newbridge.module.list.BAOther;
import com.baidu.newbridge.module.list.BAPDFView;
import com.baidu.newbridge.module.list.BAPerson;
import com.baidu.newbridge.module.list.BARank;
import com.baidu.newbridge.module.list.BARights;
import com.baidu.newbridge.module.list.BARiskScan;
import com.baidu.newbridge.module.list.BAScanPic;
import com.baidu.newbridge.module.list.BASearch;
import com.baidu.newbridge.module.list.BASearchLink;
import com.baidu.newbridge.module.list.BASet;
import com.baidu.newbridge.module.list.BAShell;
import com.baidu.newbridge.module.list.BASupplier;
import com.baidu.newbridge.module.list.BASystem;
import com.baidu.newbridge.module.list.BATalk;
import com.baidu.newbridge.utils.function.APP;

/**
 * 路由模块管理，初始化
 */
public class ModuleManger {

    public static void init() {
        // Set first, ahead of building the global config and registering modules.
        BARouterManger.setDebug(APP.isDebug());
        BAGlobalConfig.Build build = new BAGlobalConfig.Build();
        // This is the only interceptor added to the global config before build() is called.
        build.addIntercept(new CheckLoginIntercept());
        // init receives the finished config before any module is added; every addModule call below
        // comes after it.
        BAModuleManger.init(build.build());
        // Thirty-six modules are registered here, each as a fresh instance. A new router module
        // needs its own addModule line in this list.
        BAModuleManger.addModule(new BALogin());
        BAModuleManger.addModule(new BAMain());
        BAModuleManger.addModule(new BASearch());
        BAModuleManger.addModule(new BAGroup());
        BAModuleManger.addModule(new BAAdvanceSearch());
        BAModuleManger.addModule(new BACompany());
        BAModuleManger.addModule(new BAPerson());
        BAModuleManger.addModule(new BATalk());
        BAModuleManger.addModule(new BARank());
        BAModuleManger.addModule(new BAScanPic());
        BAModuleManger.addModule(new BAShell());
        BAModuleManger.addModule(new BABrand());
        BAModuleManger.addModule(new BAMap());
        BAModuleManger.addModule(new BASearchLink());
        BAModuleManger.addModule(new BAConnections());
        BAModuleManger.addModule(new BAExpert());
        BAModuleManger.addModule(new BAMonitor());
        BAModuleManger.addModule(new BAMessage());
        BAModuleManger.addModule(new BAExportRecord());
        BAModuleManger.addModule(new BAOrder());
        BAModuleManger.addModule(new BAPDFView());
        BAModuleManger.addModule(new BAMineComment());
        BAModuleManger.addModule(new BAClaim());
        BAModuleManger.addModule(new BARights());
        BAModuleManger.addModule(new BASet());
        BAModuleManger.addModule(new BARiskScan());
        BAModuleManger.addModule(new BAGiveMember());
        BAModuleManger.addModule(new BAH5());
        BAModuleManger.addModule(new BAIPLimit());
        BAModuleManger.addModule(new BAChatWenXin());
        BAModuleManger.addModule(new BASupplier());
        BAModuleManger.addModule(new BACommunity());
        BAModuleManger.addModule(new BANewComp());
        BAModuleManger.addModule(new BAFind());
        BAModuleManger.addModule(new BASystem());
        BAModuleManger.addModule(new BAChat());
        // BAOther is not passed to addModule; its own init is called instead, after all the
        // registrations.
        new BAOther().init();
    }
}
