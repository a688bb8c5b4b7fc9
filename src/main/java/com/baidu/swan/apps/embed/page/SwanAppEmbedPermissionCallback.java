package com.baidu.swan.apps.embed.page;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.permission.SwanAppPermission;

/**
 * 嵌入式页面权限回调
 */
public class SwanAppEmbedPermissionCallback implements SwanAppPermission.PermissionCallback {

    /**
     * Holds the page for as long as the permission request keeps this callback.
     */
    public final SwanAppEmbedPage embedPage;

    public SwanAppEmbedPermissionCallback(SwanAppEmbedPage embedPage) {
        this.embedPage = embedPage;
    }


    /**
     * Forwards the permission result to the page if it is still added,
     * with the page id stripped from the high 16 bits of the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (!embedPage.isPageAdded()) {
            return;
        }
        // Recovers the page's original code from the low 16 bits: 196613 & 0xFFFF = 5.
        embedPage.onRequestPermissionsResult(requestCode & 0x0FFFF, permissions, grantResults);
    }
}
