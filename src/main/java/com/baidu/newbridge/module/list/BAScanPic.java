/*
 * Declares the "scan" router module, gated by NeedLoginConfig, with CaptureActivity as its start
 * class. init adds CaptureActivity a second time under the module name itself, this time with a
 * ScanConfig and three tabs. It then adds six result and search keys, each mapped to its own
 * activity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.module.config.ScanConfig;
import com.baidu.newbridge.zxing.overlay.ai.activity.AiActivity;
import com.baidu.newbridge.zxing.overlay.ai.activity.AiSearchBrandResultActivity;
import com.baidu.newbridge.zxing.overlay.ai.activity.AiSearchResultActivity;
import com.baidu.newbridge.zxing.overlay.ai.activity.BarSearchResultActivity;
import com.baidu.newbridge.zxing.overlay.normal.activity.ScanTextActivity;
import com.baidu.newbridge.zxing.overlay.normal.activity.ScanWebActivity;

public class BAScanPic extends BABaseModule {
    public static final String MODULE_NAME = "scan";
    public static final String AI_SEARCH = "aiSearch";
    public static final String AI_RESULT_LIST = "aiResultList";
    public static final String AI_MORE_LIST = "aiMoreList";
    public static final String QR_TEXT_RESULT = "textResult";
    public static final String QR_WEB_RESULT = "webResult";
    public static final String BAR_RESULT = "barCodeResult";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return CaptureActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        // A new ScanConfig is built on each init call and handed only to the module-name sub page;
        // the other six keys get no config here.
        ScanConfig config = new ScanConfig();
        // The "aiSearch" tab label has the same value as AI_SEARCH, but the two are passed
        // separately: one as a tab of the capture page, the other as the sub page key for
        // AiActivity.
        String[] scanTabs = {"qrCode", "card", "aiSearch"};
        model.addSubPageAndTabs(MODULE_NAME, CaptureActivity.class, config, scanTabs);
        model.addSubPage(AI_SEARCH, AiActivity.class);
        model.addSubPage(AI_RESULT_LIST, AiSearchResultActivity.class);
        model.addSubPage(AI_MORE_LIST, AiSearchBrandResultActivity.class);
        model.addSubPage(QR_TEXT_RESULT, ScanTextActivity.class);
        model.addSubPage(QR_WEB_RESULT, ScanWebActivity.class);
        model.addSubPage(BAR_RESULT, BarSearchResultActivity.class);
    }
}
