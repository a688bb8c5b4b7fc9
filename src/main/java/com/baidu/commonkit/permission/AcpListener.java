/*
 * Callback for a permission request: either all granted, or the denied permissions.
 */
package com.baidu.commonkit.permission;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);

}
