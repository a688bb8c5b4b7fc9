/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.extcore.debug;

import android.util.Pair;

import com.baidu.searchbox.common.runtime.AppRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The debug dynamic library: where its download goes, where it is unpacked, and whether the debug
 * mode uses it.
 */
public class DebugDynamicLibControl {
    private static volatile boolean sDebugMode;

    private static File getBaseDir() {
        return new File(AppRuntime.getAppContext().getFilesDir(), "aiapps_debug_dynamic_lib");
    }

    public static File getDebugDynamicLibTempDownloadZipFile() {
        return new File(getBaseDir(), "dynamic_lib_temp.zip");
    }

    /**
     * Unpacks the zip into the library folder: (true, folder) when done, (false, folder) when the
     * zip is missing or broken.
     */
    public static Pair<Boolean, File> unzipDynamicLibZip(File zip) {
        File target = new File(getBaseDir(), "unzip");
        if (zip == null || !zip.isFile()) {
            return new Pair<>(false, target);
        }
        try (ZipFile zipFile = new ZipFile(zip)) {
            java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String root = target.getCanonicalPath() + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    return new Pair<>(false, target);
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return new Pair<>(true, target);
        } catch (IOException e) {
            return new Pair<>(false, target);
        }
    }

    public static void setDebugSwanAppDynamicLibMode(boolean debugMode) {
        sDebugMode = debugMode;
    }
}
