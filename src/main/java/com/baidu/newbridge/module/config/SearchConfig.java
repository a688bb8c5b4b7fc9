/*
 * Registers an interceptor that chooses between an animated search page and the default one, based
 * on the INTENT_ANIM parameter and the window mode.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.DeviceTypeUtils;

/**
 * 搜索页面Intent参数拦截
 */
public class SearchConfig extends BABaseConfig {
    @Override
    public void config() {
        addIntercept(new AnimIntercept());
    }

    /**
     * 判断参数并动画效果
     */
    public class AnimIntercept extends BABaseIntercept {
        private AnimIntercept() {
        }

        @Override
        public boolean onIntercept(Context context, BARouterModel model, ResultCallback callback) {
            if (model.getParams() != null) {
                Object anim = model.getParams().get("INTENT_ANIM");
                // The animated variant needs two conditions: INTENT_ANIM must be Boolean true, and
                // the context must not be in multi-window mode. It then sets both transition
                // animation values to 0 and switches the target page to companyListAnim.
                if (anim instanceof Boolean && (Boolean) anim && !DeviceTypeUtils.isInMultiWindowMode(context)) {
                    model.setAnim(0, 0);
                    model.setPage("companyListAnim");
                } else {
                    // Every other case rewrites INTENT_ANIM to false, including true in
                    // multi-window mode, a missing value, or a non-Boolean value. The page target
                    // is left as it was.
                    model.getParams().put("INTENT_ANIM", false);
                }
            }
            return false;
        }
    }
}
