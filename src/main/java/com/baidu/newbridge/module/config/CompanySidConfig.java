/*
 * Route configuration that reuses PidCheckConfig's setup unchanged, since config only calls super.
 * It also declares an intercept that looks at the page name, but it returns false for every route,
 * so routing always continues.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.StringUtil;

public class CompanySidConfig extends PidCheckConfig {



    @Override
    public void config() {
        super.config();

    }


    public class SidCheckIntercept extends BABaseIntercept {

        private SidCheckIntercept() {
        }

        @Override
        public boolean onIntercept(Context context, BARouterModel routerModel, ResultCallback resultCallback) {
            // Matching "companyDetail" has no effect; the result below is the same either way.
            if(routerModel != null && !TextUtils.isEmpty(routerModel.getPage())&& StringUtil.isEquals
                    (routerModel.getPage(), "companyDetail")){
            }

            return false;
        }
    }


}
