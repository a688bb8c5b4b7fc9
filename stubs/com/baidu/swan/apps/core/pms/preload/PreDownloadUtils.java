/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms.preload;

import com.baidu.swan.pms.network.reuqest.PMSGetPkgListRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers which apps (and app pages) were pre-downloaded in this process, so each is fetched
 * once.
 */
public final class PreDownloadUtils {
    private static final Set<String> sDownloaded = new HashSet<>();

    private PreDownloadUtils() {
    }

    public static synchronized boolean shouldDownloadId(String bundleId) {
        return !sDownloaded.contains(bundleId);
    }

    public static synchronized boolean shouldDownloadId(String bundleId, String path) {
        return !sDownloaded.contains(bundleId + "/" + path);
    }

    public static synchronized void recordDownloadId(String bundleId) {
        sDownloaded.add(bundleId);
    }

    public static synchronized void recordDownloadId(String bundleId, String path) {
        sDownloaded.add(bundleId + "/" + path);
    }

    public static List<String> shouldDownloadIdSet(List<String> bundleIds) {
        List<String> result = new ArrayList<>();
        for (String id : bundleIds) {
            if (shouldDownloadId(id)) {
                result.add(id);
            }
        }
        return result;
    }

    public static List<PMSGetPkgListRequest.PkgItem> shouldDownloadItemSet(List<PMSGetPkgListRequest.PkgItem> items) {
        List<PMSGetPkgListRequest.PkgItem> result = new ArrayList<>();
        for (PMSGetPkgListRequest.PkgItem item : items) {
            if (item != null && shouldDownloadId(item.getBundleId())) {
                result.add(item);
            }
        }
        return result;
    }
}
