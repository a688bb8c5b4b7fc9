/*
 * Supplies the host and private extension adapters that SwanAppExtendSchemeImpl fetches on each
 * use. As written, each method builds a new adapter per call, and callers dereference the result
 * without null checks.
 */
package com.baidu.swan.facade.extension;

import com.baidu.newbridge.application.swan.DefaultHostExtensionAdapter;
import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.bdprivate.PrivateExtensionAdapter;

@Autowired
public class HostExtensionManager {

    @Inject(force = false)
    public static IHostExtensionAdapter getHostExtensionAdapter() {
        // 默认不能为 null
        return new DefaultHostExtensionAdapter();
    }

    @Inject(force = false)
    public static IPrivateExtensionAdapter getPrivateExtensionAdapter() {
        // 默认不能为 null
        return new PrivateExtensionAdapter();
    }
}
