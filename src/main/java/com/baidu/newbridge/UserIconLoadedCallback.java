package com.baidu.newbridge;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.swan.apps.setting.oauth.view.SwanAppNormalAuthDialogBuilder;
import com.baidu.swan.apps.util.SwanAppFrescoImageUtils;
import com.baidu.swan.apps.view.SwanAppRoundedImageView;

/**
 * Passes the loaded user icon, with the captured context, view and builder, to
 * notifyUserIconLoaded.
 */
public final class UserIconLoadedCallback implements SwanAppFrescoImageUtils.DownloadSwanAppIconListener {
    public final Context context;
    public final SwanAppRoundedImageView view;
    public final SwanAppNormalAuthDialogBuilder builder;

    public UserIconLoadedCallback(Context context, SwanAppRoundedImageView view, SwanAppNormalAuthDialogBuilder builder) {
        this.context = context;
        this.view = view;
        this.builder = builder;
    }

    @Override
    public final void getIcon(String userIcon, Bitmap bitmap) {
        SwanAppNormalAuthDialogBuilder.notifyUserIconLoaded(this.context, this.view, this.builder, userIcon, bitmap);
    }
}
