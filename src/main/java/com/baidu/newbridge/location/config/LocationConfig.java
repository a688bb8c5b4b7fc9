/*
 * Adds a router interceptor that asks for location permission before a routed page opens; the
 * "fastSearchList" page passes straight through. For other routes it stops the current navigation,
 * requests coarse and fine location with explanatory dialog texts, and in both the grant and the
 * denial callback records itself on the route model through addSuccessIntercept and starts the
 * route again.
 */
package com.baidu.newbridge.location.config;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;

import java.util.List;

public class LocationConfig extends BABaseConfig {
    @Override
    public void config() {
        addIntercept(new PermissionIntercept());
    }

    public class PermissionIntercept extends BABaseIntercept {
        private PermissionIntercept() {
        }

        @Override
        public boolean onIntercept(final Context context, final BARouterModel bARouterModel, final ResultCallback resultCallback) {
            // Returning false lets routing go on without a permission request; only this page name
            // is exempt.
            if (bARouterModel != null && "fastSearchList".equals(bARouterModel.getPage())) {
                return false;
            }
            PermissionOptions.Builder builder = new PermissionOptions.Builder();
            builder.setPermissions("android.permission.ACCESS_COARSE_LOCATION");
            builder.setPermissions("android.permission.ACCESS_FINE_LOCATION");
            // Title and message for the dialog that guides the user to allow the permission in
            // system settings.
            builder.setGuideOpenPermissionTitle("爱企查申请使用位置信息权限");
            builder.setGuideOpenPermissionMessage("爱企查需要向您申请位置信息权限以便通过您的当前位置信息，为您查询您附近的企业，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
            // Title and message explaining what the location permission is used for.
            builder.setPermissionTitle("定位权限使用说明");
            builder.setPermissionMessage("用于查找周边企业等服务");
            PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
                @Override
                public void onDenied(List<String> list) {
                    // Denial is handled the same as a grant, so the target page still opens
                    // without the permission.
                    bARouterModel.addSuccessIntercept(PermissionIntercept.this);
                    BARouter.start(context, bARouterModel, resultCallback);
                }

                @Override
                public void onGranted(boolean z) {
                    bARouterModel.addSuccessIntercept(PermissionIntercept.this);
                    BARouter.start(context, bARouterModel, resultCallback);
                }
            });
            // True halts this navigation attempt; it resumes only from one of the permission
            // callbacks above.
            return true;
        }
    }
}
