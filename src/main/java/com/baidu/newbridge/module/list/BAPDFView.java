/*
 * Declares the router module named "pdfView", pairing a PDFViewConfig with PDFViewActivity as its
 * start class; init leaves the given model untouched, so no sub page keys are added.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.invoice.activity.PDFViewActivity;
import com.baidu.newbridge.module.config.PDFViewConfig;

public class BAPDFView extends BABaseModule {
    public static final String MODULE_NAME = "pdfView";

    @Override
    public BABaseConfig getConfig() {
        return new PDFViewConfig();
    }

    @Override
    public Class getStartClass() {
        return PDFViewActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {

    }
}
