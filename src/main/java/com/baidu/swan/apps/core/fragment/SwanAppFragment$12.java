/*
 * Authorization callback that, once the result is reported as granted, loads an icon image from
 * the app's directory and sets it as the action bar's custom right-close image. The app path and
 * icon path are captured at construction and joined with one file separator between them. If
 * authorization fails, decoding throws, or no bitmap results, the action bar is left unchanged.
 */
package com.baidu.swan.apps.core.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class SwanAppFragment$12 implements TypedCallback<TaskResult<Authorize.Result>> {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$appPath;
    public String val$iconPath;
    public SwanAppFragment this$0;

    /**
     * Both paths must be non-null, since onCallback calls endsWith and startsWith on them without
     * a null check.
     */
    public SwanAppFragment$12(SwanAppFragment swanAppFragment, String appPath, String iconPath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = swanAppFragment;
            args[1] = appPath;
            args[2] = iconPath;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppFragment;
        this.val$appPath = appPath;
        this.val$iconPath = iconPath;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> taskResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, taskResult) == null) {
            // Any result that isOAuthUtils.isAuthorizeOk rejects ends the callback with no change.
            if (OAuthUtils.isAuthorizeOk(taskResult)) {
                String path = this.val$appPath;
                String separator = File.separator;
                // Adds a trailing separator only if missing: appPath "a/b" becomes "a/b/", while
                // "a/b/" is kept as is.
                String dir = path.endsWith(separator) ? this.val$appPath : this.val$appPath + separator;
                String icon = this.val$iconPath;
                // Drops one leading separator so the join does not double it: "/img/x.png" becomes
                // "img/x.png", giving "a/b/img/x.png"; a second leading separator would stay.
                String relativeIcon = icon.startsWith(separator) ? icon.substring(1) : icon;
                StringBuilder builder = new StringBuilder();
                builder.append(dir);
                builder.append(relativeIcon);
                String filePath = builder.toString();
                Bitmap bitmap = null;
                try {
                    // decodeFile yields null for a missing or undecodable file, and any thrown
                    // exception is swallowed, so both cases leave bitmap null.
                    bitmap = BitmapFactory.decodeFile(filePath);
                } catch (Exception ignored) {
                }
                if (bitmap == null) {
                    return;
                }
                // Reached only with a decoded bitmap; mSwanAppActionBar must be non-null at this
                // point.
                this.this$0.mSwanAppActionBar.setRightCloseImageSrcCustom(bitmap);
            }
        }
    }
}
