/*
 * Holds default permission prompt texts (two titles and two messages) for the scan feature, and
 * lets callers register an overlay view class under a name with the shared ScanOverlayManger. The
 * static initializer may install a class-wide interceptor in $ic. addOverLay then hands its
 * arguments to $ic first and calls ScanOverlayManger only when $ic is null or returns null.
 */
package com.baidu.crm.scan;

import com.baidu.crm.scan.overlay.ScanOverlayManger;
import com.baidu.crm.scan.view.BaseOverlayView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BAScan {
    public static final String SCAN = "scan";
    /**
     * These texts are public and non-final, so other code can reassign them at runtime.
     */
    public static String picGuideMessage = "示例应用需要向您申请文件存储权限以便为您提供扫码登录、拍照识别企业信息、扫描名称、保存、上传或下载图片、文件等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务";
    public static String picGuideTitle = "示例应用申请使用文件存储权限";
    public static String picPermissionMessage = "用于扫描图片识别企业、扫码登录等服务";
    public static String picPermissionTitle = "文件存储权限使用说明";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Asks the class-init interceptor, if one exists, about this class. A non-null interceptor
        // in the result becomes $ic, and flag bit 1 requests the post-init callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-415832468, "Lcom/baidu/crm/scan/BAScan;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-415832468, "Lcom/baidu/crm/scan/BAScan;");
                }
            }
        }
    }

    public BAScan() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Passes a class, not an instance, and looks up the manager through getInstance on every call.
     */
    public static void addOverLay(String str, Class<? extends BaseOverlayView> cls) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, str, cls) == null) {
            ScanOverlayManger.getInstance().addView(str, cls);
        }
    }
}
