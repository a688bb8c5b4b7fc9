/*
 * Listener through which the manager reports a fully granted request or the denied permissions.
 */
package com.baidu.crm.utils.permission;

import java.util.List;

public interface PermissionListener {

    /**
     * 权限全部授予时回调
     */
    void onGranted(boolean firstGranted);

    /**
     * 有权限被拒绝时回调
     */
    void onDenied(List<String> permissions);
}
