package com.baidu.swan.pms.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSSoLib;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * PMS 数据库定义
 */
public abstract class PMSDB {
    // Titan hotfix interceptor; when set it may take over the calls below
    public static Interceptable $ic;
    /**
     * This must stay volatile for the double-checked locking in getInstance, so other threads
     * never see a half-built instance.
     */
    public static volatile PMSDB sInstance;
    public transient FieldHolder $fh;

    public PMSDB() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static PMSDB getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result replaces the singleton returned to the caller.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (PMSDB) result.objValue;
            }
        }
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating a PMSDBImpl.
        if (sInstance == null) {
            synchronized (PMSDB.class) {
                if (sInstance == null) {
                    sInstance = new PMSDBImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param mainPkg 主包信息
     * @return if insert success
     */
    public abstract <T extends PMSPackage> boolean insertPkg(T mainPkg);

    /**
     * @param pkgClass   PMSPackage
     * @param packageKey 可以是pkgName、也可以是appKey
     * @return if delete success
     */
    public abstract <T extends PMSPackage> boolean deletePkg(Class<T> pkgClass, String packageKey);

    /**
     * @param pkg 待删除的 {@link PMSPackage}
     * @return if delete success
     */
    public abstract <T extends PMSPackage> boolean deletePkg(T pkg);

    /**
     * @param pkg 待更新的 {@link PMSPackage}
     * @return if update success
     */
    public abstract <T extends PMSPackage> boolean updatePkg(T pkg);

    /**
     * 查询pkg包信息
     *
     * @param pkgClass   PMSPackage
     * @param packageKey 可以是pkgName、也可以是appKey
     * @return if query success, pakage not null
     */
    public abstract <T extends PMSPackage> T queryPkg(Class<T> pkgClass, String packageKey);

    /**
     * 查询 pkg 包信息
     *
     * @param pkgClass    PMSPackage
     * @param packageKey  可以是pkgName、也可以是appKey
     * @param versionCode 版本号
     * @return 如果不存在则为空
     */
    public abstract <T extends PMSPackage> T queryPkg(Class<T> pkgClass, String packageKey, long versionCode);

    /**
     * 查询当前数据库中所有的主包数据
     *
     * @return key: pkgName, values: pkg
     */
    public abstract Map<String, PMSPkgMain> queryPkgMain();

    /**
     * 统计数据库模版包包信息
     */
    public abstract Map<String, Map<Long, PMSPkgTemplate>> queryPkgTemplate();

    public abstract boolean bulkInsert(PMSPkgMain pkgMain, PMSAppInfo pmsAppInfo);

    public abstract boolean bulkInsert(final PMSPkgMain pkgMain, final List<PMSPkgSub> pkgSubs,
            final PMSFramework framework,
            final PMSExtension extension,
            final PMSAppInfo pmsAppInfo);

    /**
     * versionCode is a String here, while getSubPackageByAppId takes an int, so callers convert
     * differently for each.
     */
    public abstract boolean isSubPackageExist(String appKey, String versionCode, String subPkgName);

    /**
     * Never returns null, so callers can iterate the result directly. This runs a database query
     * and must be called off the main thread.
     */
    @NonNull
    @WorkerThread
    public abstract List<PMSPkgSub> getSubPackageByAppId(@NonNull String appKey, int versionCode);

    public abstract void clearSubPackage(String appKey);

    /**
     * Like clearSubPackage(appKey), but limited to one versionName.
     */
    public abstract void clearSubPackage(String appKey, String versionName);

    /**
     * @return 当前已经下载过的最新分包版本号
     */
    @WorkerThread
    public abstract int getNewestSubPkgVersion(@NonNull String appKey);

    public abstract boolean insertOrUpdateSwanApp(PMSAppInfo appInfo);

    public abstract boolean updateSwanApp(PMSAppInfo appInfo);

    /**
     * Updates only the pending error code of the app with this id.
     */
    public abstract boolean updateSwanAppPendingErrCode(String appId, int errorCode);

    public abstract boolean deleteSwanApp(String appId);

    public abstract PMSAppInfo querySwanApp(String appId);

    /**
     * The map is keyed by app id.
     */
    public abstract Map<String, PMSAppInfo> querySwanApp();

    /**
     * 更新插件配置信息
     *
     * @param plugin 插件的配置信息
     * @return 是否更新成功？
     */
    public abstract boolean updatePlugin(PMSPlugin plugin);

    /**
     * 删除插件
     *
     * @param pmsPlugin 插件配置
     * @return 是否删除成功？
     */
    public abstract boolean deletePlugin(PMSPlugin pmsPlugin);

    /**
     * 删除插件
     *
     * @param pmsPlugins 插件配置列表
     * @return 是否删除成功？
     */
    public abstract boolean deletePlugins(List<PMSPlugin> pmsPlugins);

    /**
     * 查询某个plugin
     */
    public abstract List<PMSPlugin> queryPlugin(String pluginId, String[] ids);

    /**
     * 查询所有动态库PMSPlugin，用于网络下载
     *
     * @param preloadType 预加载类型
     * @return PMSPlugin列表
     */
    public abstract List<PMSPlugin> queryBatchDynamicLib(int preloadType);

    /**
     * 根据指定条件查询插件列表
     *
     * @param selection 限定条件
     * @return PMSPlugin列表
     */
    public abstract List<PMSPlugin> rawQueryPlugins(String selection);

    /**
     * 根据指定条件查询插件原始列表
     *
     * @param pluginId    插件id
     * @param versionCode 插件的版本号
     * @param type        插件的类型，独立 plugin 还是 内置 plugin
     * @return PMSPlugin列表
     */
    public abstract List<PMSPlugin> queryPlugins(String pluginId, long versionCode, long type);

    /**
     * 根据指定条件查询一个插件
     *
     * @param pluginId    插件id
     * @param versionCode 插件的版本号
     * @param type        插件的类型，独立 plugin 还是 内置 plugin
     * @return PMSPlugin
     */
    public abstract PMSPlugin queryPlugin(String pluginId, long versionCode, long type);

    /**
     * Returns null when no library with this name is stored.
     */
    @Nullable
    public abstract PMSSoLib querySoLib(String libName);

    /**
     * Never returns null; when nothing is stored the collection is empty.
     */
    @NonNull
    public abstract Collection<PMSSoLib> querySoLibs();
}
