/*
 * Adds a camera-permission gate to a router configuration. config registers a PermissionIntercept,
 * whose onIntercept asks PermissionManager for android.permission.CAMERA, using prompt texts from
 * the four getter methods, and then returns true at once. When the permission is granted, the
 * listener records the intercept with addSuccessIntercept on the route model and starts the same
 * route again with the original context, model and callback. The getters return fixed default
 * texts unless the $ic interceptor supplies a value; they are public and non-final, so a subclass
 * can override them to change the wording.
 */
package com.baidu.crm.scan;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.newbridge.AccessorMarker;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ScanCameraConfig extends BABaseConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * An inner, not static, class: each instance is bound to the config that created it and reads
     * its prompt texts through ScanCameraConfig.this.
     */
    public class PermissionIntercept extends BABaseIntercept {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private PermissionIntercept() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = ScanCameraConfig.this;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        /**
         * The marker argument is ignored; this constructor only gives config a way to reach the
         * private constructor, and config passes null.
         */
        public PermissionIntercept(AccessorMarker marker) {
            this();
        }

        @Override
        public boolean onIntercept(Context context, BARouterModel model, ResultCallback callback) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(1048576, this, context, model, callback);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // The texts are read from the outer config on every interception, so subclass
            // overrides of the getters take effect here.
            PermissionOptions.Builder builder = new PermissionOptions.Builder();
            builder.setPermissions("android.permission.CAMERA");
            builder.setGuideOpenPermissionTitle(ScanCameraConfig.this.getGuideOpenPermissionTitle());
            builder.setGuideOpenPermissionMessage(ScanCameraConfig.this.getGuideOpenPermissionMessage());
            builder.setPermissionTitle(ScanCameraConfig.this.getPermissionTitle());
            builder.setPermissionMessage(ScanCameraConfig.this.getPermissionMessage());
            // The listener captures context, model and callback so the granted branch can restart
            // the same route.
            PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InitContext initContext = TitanRuntime.newInitContext();
                        // Hands the enclosing intercept and the three captured values to the
                        // interceptor as four init arguments.
                        Object[] os = new Object[4];
                        initContext.initArgs = os;
                        os[0] = PermissionIntercept.this;
                        os[1] = model;
                        os[2] = context;
                        os[3] = callback;
                        interceptable.invokeUnInit(65536, initContext);
                        int flag = initContext.flag;
                        if ((flag & 1) != 0) {
                            int i = flag & 2;
                            initContext.thisArg = this;
                            interceptable.invokeInitBody(65536, initContext);
                        }
                    }
                }

                @Override
                public void onDenied(List<String> list) {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        interceptable.invokeL(1048576, this, list);
                    }
                }

                @Override
                public void onGranted(boolean z) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeZ(1048577, this, z) == null) {
                        // Registers this intercept on the model before BARouter.start runs the
                        // route again; the granted flag z is not consulted.
                        model.addSuccessIntercept(PermissionIntercept.this);
                        BARouter.start(context, model, callback);
                    }
                }
            });
            // Returns true without waiting for the permission result; the route goes on only when
            // onGranted calls BARouter.start.
            return true;
        }
    }

    public ScanCameraConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Each call adds a new PermissionIntercept, so repeated calls register duplicates.
     */
    @Override
    public void config() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            addIntercept(new PermissionIntercept(null));
        }
    }

    /**
     * Returns the default guide message when the interceptor is absent or returns null; otherwise
     * the result's objValue is cast to String.
     */
    public String getGuideOpenPermissionMessage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "示例应用需要向您申请摄像头权限以便为您提供扫码登录、拍照识别企业信息、扫描名片、上传图片等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务";
    }

    /**
     * Same pattern as above, for the guide title shown with that message.
     */
    public String getGuideOpenPermissionTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "示例应用申请使用摄像头权限";
    }

    /**
     * Same pattern, for the message of the first permission prompt.
     */
    public String getPermissionMessage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "用于扫描图片识别企业、扫码登录等服务";
    }

    /**
     * Same pattern, for the title of the first permission prompt.
     */
    public String getPermissionTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "相机权限使用说明";
    }
}
