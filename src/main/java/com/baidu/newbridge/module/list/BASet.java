/*
 * Declares the "set" router module, with SettingActivity as its start page, and registers seven
 * sub-page keys, each with its own activity. getConfig returns null, so this module has no
 * module-wide config. Configs are attached per sub-page instead: notification, account manager and
 * app icon get a NeedLoginConfig, renewal gets a RenewConfig and business renewal a
 * BusinessRenewConfig. About and privacy are registered without any config.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.set.AboutActivity;
import com.baidu.newbridge.main.mine.set.AccountMangerActivity;
import com.baidu.newbridge.main.mine.set.AppIconActivity;
import com.baidu.newbridge.main.mine.set.NotificationSetActivity;
import com.baidu.newbridge.main.mine.set.PrivacySettingActivity;
import com.baidu.newbridge.main.mine.set.SettingActivity;
import com.baidu.newbridge.main.mine.set.renewal.AutoRenewalActivity;
import com.baidu.newbridge.main.mine.set.renewal.BusinessAutoRenewalActivity;
import com.baidu.newbridge.module.config.BusinessRenewConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.module.config.RenewConfig;

/**
 * 设置模块
 */
public class BASet extends BABaseModule {
    public static final String MODULE_NAME = "set";

    public static final String NOTIFICATION = "notification";
    public static final String ABOUT = "about";
    public static final String RENEWAL = "renewal";
    public static final String BUSINESS_RENEWAL = "businessRenewal";
    public static final String ACCOUNT_MANGER = "accountManger";
    public static final String PRIVACY = "privacy";
    public static final String APP_ICON = "appIcon";


    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        return SettingActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        // The three-argument calls pass a fresh config instance for that key alone; the
        // two-argument calls for ABOUT and PRIVACY pass none.
        baseUrlManger.addSubPage(NOTIFICATION, NotificationSetActivity.class, new NeedLoginConfig());
        baseUrlManger.addSubPage(ABOUT, AboutActivity.class);
        baseUrlManger.addSubPage(RENEWAL, AutoRenewalActivity.class, new RenewConfig());
        baseUrlManger.addSubPage(BUSINESS_RENEWAL, BusinessAutoRenewalActivity.class, new BusinessRenewConfig());
        baseUrlManger.addSubPage(ACCOUNT_MANGER, AccountMangerActivity.class, new NeedLoginConfig());
        baseUrlManger.addSubPage(PRIVACY, PrivacySettingActivity.class);
        baseUrlManger.addSubPage(APP_ICON, AppIconActivity.class,new NeedLoginConfig());

    }

    /**
     * Returning null leaves no module-level config, so the only configs this module supplies are
     * the per-page ones given in init.
     */
    @Override
    public BABaseConfig getConfig() {
        return null;
    }
}
