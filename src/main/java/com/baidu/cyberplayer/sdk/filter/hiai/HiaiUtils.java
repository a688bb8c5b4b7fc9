/*
 * Decides whether HiAI super-resolution can be used: the device model must appear in a configured
 * list, and the loaded library ABI must be arm64-v8a.
 */
package com.baidu.cyberplayer.sdk.filter.hiai;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.cyberplayer.sdk.PlayerConfigManager;
import com.baidu.cyberplayer.sdk.Utils;

import java.util.ArrayList;
import java.util.List;

public class HiaiUtils {
    public static List<String> sHiaiModelList;

    /**
     * Parses "hiai_sr_models" once and caches it; for example, "A; B" becomes ["A","B"]. Matching
     * against Build.MODEL is exact and case-sensitive, and config changes after the first call are
     * ignored.
     */
    public static boolean isHiaiSRSupported() {
        if (sHiaiModelList == null) {
            sHiaiModelList = new ArrayList<>();
            String cfg = PlayerConfigManager.get("hiai_sr_models", "");
            if (!TextUtils.isEmpty(cfg)) {
                String[] modelList = cfg.split(";");
                for (String model: modelList) {
                    sHiaiModelList.add(model.trim());
                }
            }
        }
        return sHiaiModelList.contains(Build.MODEL);
    }

    public static boolean isInstallHiaiLib() {
        String abi = Utils.getLoadLibsABI();
        // Only arm64-v8a is supported
        return isHiaiSRSupported() && "arm64-v8a".equals(abi);
    }
}
