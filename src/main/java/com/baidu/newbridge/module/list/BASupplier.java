/*
 * Declares the "supplier" router module, with SupplierSearchActivity as its start page, and
 * registers four sub-pages for search, list, detail and image. getConfig returns null, and none of
 * the sub-pages is given a config.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.search.supplier.activity.SupplierListActivity;
import com.baidu.newbridge.search.supplier.activity.SupplierSearchActivity;
import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.search.supplier.activity.detail.SupplierImageActivity;

public class BASupplier extends BABaseModule {
    public static final String MODULE_NAME = "supplier";
    public static final String SEARCH = "search";
    public static final String LIST = "list";
    public static final String DETAIL = "detail";
    public static final String IMAGE = "image";


    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        return SupplierSearchActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        // SupplierSearchActivity is both the start class and the SEARCH sub-page, so one activity
        // is registered under two entries.
        baseUrlManger.addSubPage(SEARCH, SupplierSearchActivity.class);
        baseUrlManger.addSubPage(LIST, SupplierListActivity.class);
        baseUrlManger.addSubPage(DETAIL, SupplierDetailActivity.class);
        baseUrlManger.addSubPage(IMAGE, SupplierImageActivity.class);
    }

    /**
     * Null here, unlike the searchLink and shell modules, whose getConfig returns a
     * NeedLoginConfig.
     */
    @Override
    public BABaseConfig getConfig() {
        return null;
    }
}
