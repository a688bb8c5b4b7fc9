/*
 * Configures the goods-detail module by leaving its module model unchanged.
 */
package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.model.BAModuleModel;

public class GoodsDetailConfig extends BABaseConfig {

    @Override
    protected void configModel(BAModuleModel moduleModel) {
    }
}
