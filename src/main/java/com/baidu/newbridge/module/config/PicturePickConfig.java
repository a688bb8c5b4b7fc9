/*
 * Registers a routing interceptor that holds navigation to this page while the storage read
 * permission is requested. The interceptor returns true at once and leaves the outcome to the
 * permission manager's asynchronous listener. On grant, it records itself on the route model as a
 * passed interceptor and restarts the same route with the original callback. On denial, it only
 * shows a centered toast, and the route is not resumed.
 */
package com.baidu.newbridge.module.config;

import android.Manifest;
import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;

import java.util.List;

public class PicturePickConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new PermissionIntercept());
    }

    public class PermissionIntercept extends BABaseIntercept {
        private PermissionIntercept() {
        }

        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            PermissionOptions.Builder builder = new PermissionOptions.Builder();
            // Only READ_EXTERNAL_STORAGE is requested. The four texts below configure two things:
            // the guide dialog for enabling the permission in system settings, and the explanation
            // of what the permission is used for.
            builder.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            builder.setGuideOpenPermissionTitle("爱企查申请使用相册权限");
            builder.setGuideOpenPermissionMessage("爱企查需要向您申请相册权限以便为您提供扫码登录、上传图片等服务，" +
                    "点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
            builder.setPermissionTitle("相册权限使用说明");
            builder.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
            PermissionManager.getInstance(context).request(builder.build(),
                    new PermissionListener() {
                        @Override
                        public void onGranted(boolean hasAlwaysDeniedWithoutAsk) {
                            // This must run before BARouter.start because the restart reuses this
                            // same model object, so the record of this interceptor travels with
                            // the resumed route.
                            model.addSuccessIntercept(PermissionIntercept.this);
                            BARouter.start(context, model, callback);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            ToastUtil.showToastCenter("需要开启存储权限");
                        }
                    });
            return true;
        }
    }
}
