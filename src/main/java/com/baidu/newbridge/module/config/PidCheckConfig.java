/*
 * Registers an interceptor that cuts everything from the first '?' out of the route's pid
 * parameter, edits the parameter map in place, and never stops routing.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

/**
 * Pid参数检测
 */
public class PidCheckConfig extends BABaseConfig {
    @Override
    public void config() {
        addIntercept(new PidCheckIntercept());
    }

    public class PidCheckIntercept extends BABaseIntercept {
        private PidCheckIntercept() {
        }

        @Override
        public boolean onIntercept(Context context, BARouterModel model, ResultCallback callback) {
            if (model == null || model.getParams() == null) {
                return false;
            }
            // Only a String pid is trimmed, and absent or non-String values are left as they are.
            // For example, "123?from=push" becomes "123".
            Object pid = model.getParams().get("pid");
            if (pid instanceof String) {
                String pidStr = (String) pid;
                int pos = pidStr.indexOf("?");
                // Because the test is pos > 0, a cut happens only when text precedes the '?'. A
                // pid such as "?x", or one with no '?' (pos is -1), stays unchanged.
                if (pos > 0) {
                    pidStr = pidStr.substring(0, pos);
                    model.getParams().put("pid", pidStr);
                }
            }
            return false;
        }
    }
}
