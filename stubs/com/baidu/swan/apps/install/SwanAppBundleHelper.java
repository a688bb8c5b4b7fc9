/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.install;

import java.io.File;
import com.baidu.searchbox.common.runtime.AppRuntime;

public class SwanAppBundleHelper {
    public static class InternalUseDownloadCb {
        public void onProgressChanged(int progress) {
        }

        public void onSuccess() {
        }

        public void onFailed() {
        }
    }

    public static class ReleaseBundleHelper {
        public static File getUnzipFolder(String text, String text2) {
            return null;
        }
    }

    public static class SwanAppLoadInfo {
    }

    /**
     * The folder the app packages are unpacked under.
     */
    public static File getBundleBaseFolder() {
        return new File(AppRuntime.getAppContext().getFilesDir(), "aiapps_folder");
    }

    public static boolean isAppJsonExist(File file) {
        return false;
    }

    public static Object startDebugDynamicLibDownload(String text, SwanAppBundleHelper.InternalUseDownloadCb internalUseDownloadCb) {
        return null;
    }
}
