/*
 * Configures the big-image module by replacing its activity animation with a BAActivityAnim built
 * from two zero values.
 */
package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.model.BAActivityAnim;
import com.baidu.barouter.model.BAModuleModel;

public class BigImageConfig extends BABaseConfig {

    @Override
    protected void configModel(BAModuleModel moduleModel) {
        moduleModel.activityAnim = new BAActivityAnim(0, 0);
    }

}
