/*
 * Rewrites three short tab names on the routed model to longer tab identifiers, then lets routing
 * continue. Any other tab value, or an empty one, is left as it is.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.StringUtil;

public class ExportRecordConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new CheckTabConfig());
    }

    public class CheckTabConfig extends BABaseIntercept {

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            if (!TextUtils.isEmpty(model.getTab())) {
                // For example, "company" becomes "queryEnt", "map" becomes "mapQuery" and
                // "newComp" becomes "newEntQuery".
                if (StringUtil.isEquals(model.getTab(),"company")){
                    model.setTab("queryEnt");
                }else if (StringUtil.isEquals(model.getTab(),"map")){
                    model.setTab("mapQuery");
                }else if (StringUtil.isEquals(model.getTab(),"newComp")){
                    model.setTab("newEntQuery");
                }
            }
            // Returns false so the route proceeds with the rewritten tab.
            return false;
        }
    }
}
