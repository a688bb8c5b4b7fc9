/*
 * Registers an intercept for H5 routes that never acts and returns false, so every route passes
 * through unchanged.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

public class H5Config extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new H5Intercept());
    }

    public class H5Intercept extends BABaseIntercept {

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            return false;
        }
    }
}
