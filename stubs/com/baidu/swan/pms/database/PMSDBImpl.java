/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.database;

import androidx.annotation.NonNull;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSSoLib;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mini-program engine's package database: no mini-program package is ever
 * downloaded here, so the store is empty, queries answer nothing and writes are refused.
 */
public class PMSDBImpl extends PMSDB {

    @Override
    public <T extends PMSPackage> boolean insertPkg(T mainPkg) {
        return false;
    }

    @Override
    public <T extends PMSPackage> boolean deletePkg(Class<T> pkgClass, String packageKey) {
        return false;
    }

    @Override
    public <T extends PMSPackage> boolean deletePkg(T pkg) {
        return false;
    }

    @Override
    public <T extends PMSPackage> boolean updatePkg(T pkg) {
        return false;
    }

    @Override
    public <T extends PMSPackage> T queryPkg(Class<T> pkgClass, String packageKey) {
        return null;
    }

    @Override
    public <T extends PMSPackage> T queryPkg(Class<T> pkgClass, String packageKey,
            long versionCode) {
        return null;
    }

    @Override
    public Map<String, PMSPkgMain> queryPkgMain() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Map<Long, PMSPkgTemplate>> queryPkgTemplate() {
        return Collections.emptyMap();
    }

    @Override
    public boolean bulkInsert(PMSPkgMain pkgMain, PMSAppInfo pmsAppInfo) {
        return false;
    }

    @Override
    public boolean bulkInsert(PMSPkgMain pkgMain, List<PMSPkgSub> pkgSubs, PMSFramework framework,
            PMSExtension extension, PMSAppInfo pmsAppInfo) {
        return false;
    }

    @Override
    public boolean isSubPackageExist(String appKey, String versionCode, String subPkgName) {
        return false;
    }

    @Override
    public List<PMSPkgSub> getSubPackageByAppId(@NonNull String appKey, int versionCode) {
        return Collections.emptyList();
    }

    @Override
    public void clearSubPackage(String appKey) {
    }

    @Override
    public void clearSubPackage(String appKey, String versionName) {
    }

    @Override
    public int getNewestSubPkgVersion(@NonNull String appKey) {
        return 0;
    }

    @Override
    public boolean insertOrUpdateSwanApp(PMSAppInfo appInfo) {
        return false;
    }

    @Override
    public boolean updateSwanApp(PMSAppInfo appInfo) {
        return false;
    }

    @Override
    public boolean updateSwanAppPendingErrCode(String appId, int errorCode) {
        return false;
    }

    @Override
    public boolean deleteSwanApp(String appId) {
        return false;
    }

    @Override
    public PMSAppInfo querySwanApp(String appId) {
        return null;
    }

    @Override
    public Map<String, PMSAppInfo> querySwanApp() {
        return Collections.emptyMap();
    }

    @Override
    public boolean updatePlugin(PMSPlugin plugin) {
        return false;
    }

    @Override
    public boolean deletePlugin(PMSPlugin pmsPlugin) {
        return false;
    }

    @Override
    public boolean deletePlugins(List<PMSPlugin> pmsPlugins) {
        return false;
    }

    @Override
    public List<PMSPlugin> queryPlugin(String pluginId, String[] ids) {
        return Collections.emptyList();
    }

    @Override
    public List<PMSPlugin> queryBatchDynamicLib(int preloadType) {
        return Collections.emptyList();
    }

    @Override
    public List<PMSPlugin> rawQueryPlugins(String selection) {
        return Collections.emptyList();
    }

    @Override
    public List<PMSPlugin> queryPlugins(String pluginId, long versionCode, long type) {
        return Collections.emptyList();
    }

    @Override
    public PMSPlugin queryPlugin(String pluginId, long versionCode, long type) {
        return null;
    }

    @Override
    public PMSSoLib querySoLib(String libName) {
        return null;
    }

    @Override
    public Collection<PMSSoLib> querySoLibs() {
        return Collections.emptyList();
    }
}
