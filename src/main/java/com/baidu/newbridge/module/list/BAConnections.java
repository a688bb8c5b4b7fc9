/*
 * Registers the "connections" module with BusinessCardListActivity as its start page and a
 * NeedLoginConfig at module level. init maps four keys to two activities and gives none of them a
 * per-page config.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.businesscard.activity.BusinessCardInfoActivity;
import com.baidu.newbridge.businesscard.activity.BusinessCardListActivity;
import com.baidu.newbridge.businesscard.activity.EditBusinessCardActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BAConnections extends BABaseModule {

    public static final String MODULE_NAME = "connections";

    public static final String ADD = "add";
    public static final String EDIT = "edit";
    public static final String DETAIL = "detail";
    public static final String SCAN_EDIT = "scanEdit";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class<?> getStartClass() {
        return BusinessCardListActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        // The keys "add", "edit" and "scanEdit" all resolve to EditBusinessCardActivity.
        // Registration passes no other value, so the three differ only in the key string.
        curModuleModel.addSubPage(ADD, EditBusinessCardActivity.class);
        curModuleModel.addSubPage(EDIT, EditBusinessCardActivity.class);
        curModuleModel.addSubPage(SCAN_EDIT, EditBusinessCardActivity.class);
        // "detail" is the only key bound to BusinessCardInfoActivity.
        curModuleModel.addSubPage(DETAIL, BusinessCardInfoActivity.class);
    }
}
