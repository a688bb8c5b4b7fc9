package com.baidu.swan.apps.inlinewidget.util;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.storage.StorageUtil;

public class InlineVideoUtils {
    private InlineVideoUtils() {
    }

    /**
     * parse video src, stripping a `file:///` prefix and resolving local file schemes
     *
     * @param srcRaw src
     * @return local path for a local file scheme, otherwise the src
     */
    public static String parseVideoSrc(@NonNull String srcRaw) {
        if (srcRaw.startsWith("file:///")) {
            srcRaw = srcRaw.substring(8);
        }

        final SwanApp app = SwanApp.get();
        // Without a current SwanApp, scheme paths are returned unresolved.
        if (StorageUtil.isLocalFileScheme(srcRaw) && app != null) {
            srcRaw = StorageUtil.obtainPathFromScheme(srcRaw, app);
        }

        return srcRaw;
    }
}
