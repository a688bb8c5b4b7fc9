/*
 * Route config that clears stored user info, logging the user out, whenever a page under it is
 * opened, and turns off the activity transition.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.user.LogoutUtils;

public class LoginConfig extends BABaseConfig {

    private class CleanInfoIntercept extends BABaseIntercept {

        @Override
        public boolean onIntercept(Context context, BARouterModel baRouterModel,
                                   ResultCallback resultCallback) {
            // User info is cleared before the target page opens, and false is returned in every
            // case, so clearing is the only effect of this intercept.
            LogoutUtils.cleanUserInfo();
            return false;
        }
    }

    @Override
    public void config() {
        addIntercept(new CleanInfoIntercept());
        // 页面没有过渡动画
        setActivityAnim( 0, 0);
    }
}
