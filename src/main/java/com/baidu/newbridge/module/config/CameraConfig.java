/*
 * Gates a route behind the camera permission. The interceptor halts navigation and asks
 * PermissionManager for CAMERA, supplying explanation texts for the guide and usage dialogs. It
 * restarts the same route with its original callback only once the permission is granted.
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

import java.util.List;

/**
 * @Description: 相机权限配置
 */
public class CameraConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new PermissionIntercept());
    }

    public class PermissionIntercept extends BABaseIntercept {
        @Override
        public boolean onIntercept(final Context context, final BARouterModel model, final ResultCallback callback) {
            final PermissionOptions.Builder builder = new PermissionOptions.Builder();
            builder.setPermissions(Manifest.permission.CAMERA);
            builder.setGuideOpenPermissionTitle("爱企查申请使用摄像头权限");
            builder.setGuideOpenPermissionMessage("爱企查需要向您申请摄像头权限以便为您提供扫码登录、拍照识别企业信息、上传图片等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
            builder.setPermissionTitle("相机权限使用说明");
            builder.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
            // The result arrives through the listener rather than a return value, so this method
            // always returns true and navigation waits for the grant.
            PermissionManager manager = PermissionManager.getInstance(context);
            manager.request(builder.build(), new PermissionListener() {
                @Override
                public void onGranted(boolean isSystemFirstGrant) {
                    // The intercept is recorded on the model as passed before the route is started
                    // again with the same model and callback.
                    model.addSuccessIntercept(PermissionIntercept.this);
                    BARouter.start(context,model, callback);
                }

                @Override
                public void onDenied(List<String> permissions) {
                }
            });
            return true;
        }
    }

}
