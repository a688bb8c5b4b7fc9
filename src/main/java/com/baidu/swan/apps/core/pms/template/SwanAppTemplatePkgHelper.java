/*
 * Decides once per process whether template packages are enabled, and uses that decision to manage
 * apps and template packages stored on the device. In the main process the switch is read from the
 * A/B runtime; every other process asks the main process for it through a synchronous call to
 * TemplatePkgSwitchDelegation. The cached IS_ON value then decides the "0"/"1" template state
 * strings. When the switch is off, it also triggers disuse, which deletes the bundle folder and
 * database record of an app that uses a template. The remaining helpers build template folder
 * paths, remove template packages no app references, check app version folder symlinks, and send
 * template errors to logging and stability reporting.
 */
package com.baidu.swan.apps.core.pms.template;

import android.system.ErrnoException;
import android.text.TextUtils;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.install.SwanAppBundleHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.process.ipc.SwanProcessCallManager;
import com.baidu.swan.apps.process.ipc.SwanProcessCallResult;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apt.common.api.annotations.ProcessCall;
import com.baidu.swan.pms.database.PMSDB;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.utils.SwanAppFileUtils;
import com.baidu.swan.utils.SwanFileSymLinkUtils;

import java.io.File;
import java.util.Map;

/**
 * 小程序模板相关
 */
public class SwanAppTemplatePkgHelper {

    public static final String TAG = "SwanAppTemplatePkgHelper";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    // 是否支持模板包的开关 key
    public static final String KEY_TEMPLATE_PKG_SWITCHER = "swan_agent_support_template";
    /**
     * Assigned exactly once in the static block below and never changed, so a switch flip takes
     * effect only in a new process; isSupportTemplate and isNeedDisuseTemplate both read it.
     */
    public static final boolean IS_ON;
    /**
     * Evaluated during class initialization, so the application context must already exist when
     * this class is first touched.
     */
    public static final File APP_FILES_DIR = AppRuntime.getAppContext().getFilesDir();
    // 存放所有模板的文件夹名称
    public static final String TEMPLATE_BASE_PATH = "aiapps_template";

    static {
        // Other processes defer to the main process so they all see the main process's switch
        // value; the A/B lookup defaults to true here.
        if (ProcessUtils.isMainProcess()) {
            IS_ON = SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(KEY_TEMPLATE_PKG_SWITCHER, true);
        } else {
            // Runs inside class initialization, so the first use of this class in a secondary
            // process blocks on a synchronous IPC round trip.
            IS_ON = getSwitchCrossProcess();
        }

        if (DEBUG) {
            logInfo("agent support template, switch value: " + IS_ON);
        }
    }

    /**
     * Executed in the main process on behalf of getSwitchCrossProcess; there isSupportTemplate
     * returns the IS_ON value read from the A/B runtime.
     */
    @ProcessCall
    public static class TemplatePkgSwitchDelegation extends ProviderDelegation {

        /**
         * Bundle key shared by execCall, which writes it, and getSwitchCrossProcess, which reads
         * it; both sides must use this same constant.
         */
        public static final String RESULT = "result";

        @Override
        public android.os.Bundle execCall(android.os.Bundle reqBundle) {
            android.os.Bundle result = new android.os.Bundle();
            result.putBoolean(RESULT, isSupportTemplate());
            return result;
        }
    }


    /**
     * 获取model层insert的标识模板状态
     *
     * @return "0" or "1"
     */
    public static String getHitTemplatePkgState() {
        // With the switch off, the answer is always "0" and the current app is never queried.
        if (!isSupportTemplate()) {
            return "0";
        }
        boolean state;
        SwanApp swanApp = Swan.get().getApp();
        boolean isLaunchedFromLocalPackage = swanApp.pkgStatus() == 4;

        // 从本地包启动时，以 PMS 中记录的模板状态为准
        if (isLaunchedFromLocalPackage) {
            PMSAppInfo info = swanApp.getInfo().getPmsAppInfo();
            final int TEMPLATE_PKG_STATE = 1;
            // A missing PMS record counts as not using a template, so a null info yields "0"
            // rather than throwing.
            state = info != null ? info.templateStatus == TEMPLATE_PKG_STATE : false;
        } else {
            // For launches not from a local package, the flag the app recorded at startup is used
            // instead of the database.
            state = swanApp.getApp().isTemplateReusedOnStartup();
        }
        if (DEBUG) {
            logInfo(String.format("getHitTemplatePkgState: isLaunchedFromLocalPackage = %s ,isTemplatePkgReused = %s",
                            isLaunchedFromLocalPackage,
                            state
                    )
            );
        }
        // For example, a local launch with templateStatus 1 gives "1", while templateStatus 2
        // gives "0".
        return state ? "1" : "0";
    }

    /**
     * 获取正在用的模板包的状态
     *
     * @return "0" or "1"
     */
    public static String getUseTemplatePkgState() {
        if (!isSupportTemplate()) {
            return "0";
        }
        boolean state;
        PMSAppInfo info = Swan.get().getApp().getInfo().getPmsAppInfo();
        // Unlike getHitTemplatePkgState, this ignores how the app was launched and always reads
        // the PMS record; a null record is treated as status 0.
        final int templateStatus = info != null ? info.templateStatus : 0;
        if (DEBUG) {
            logInfo(String.format("getUseTemplatePkgState: templateStatus = %d", templateStatus));
        }
        // Only status exactly 1 yields "1"; other non-zero values yield "0", even though
        // isNeedDisuseTemplate treats any non-zero status as template use.
        state = templateStatus == 1;
        return state ? "1" : "0";
    }

    /**
     * 判断是否支持模板包
     *
     * @return true - 支持
     */
    public static boolean isSupportTemplate() {
        return IS_ON;
    }

    /**
     * 跨进程获取开关的值
     *
     * @return 是否使用模板包
     */
    public static boolean getSwitchCrossProcess() {
        long start = DEBUG ? System.currentTimeMillis() : 0;
        // No request bundle is sent. If the call is not OK, or the key is absent, the result is
        // false, so a secondary process falls back to off while the main process defaults to on.
        SwanProcessCallResult result = SwanProcessCallManager.callMainProcessSyncResult(TemplatePkgSwitchDelegation.class, null);
        boolean isOn = result.isOk() && result.mResult.getBoolean(TemplatePkgSwitchDelegation.RESULT, false);
        if (DEBUG) {
            long cost = System.currentTimeMillis() - start;
            logInfo("get template pkg switch cross precess cost - " + cost + "ms");
        }
        return isOn;
    }

    /**
     * 判断更新是否有必要使用模板降级处理
     * <p>
     * 也就是小游戏/小程序是否使用了模板技术
     *
     * @param appInfos 小程序app信息，开关关闭时，如果AppId合法，且使用了模板，即判定为true
     * @return true if the template need to disuse
     */
    public static boolean isNeedDisuseTemplate(PMSAppInfo appInfos) {
        // True only while the switch is off. For example, IS_ON false with appId "a" and
        // templateStatus 1 gives true, while templateStatus 0, an empty appId, a null info or
        // IS_ON true each give false.
        return !IS_ON &&
                appInfos != null &&
                !TextUtils.isEmpty(appInfos.appId) &&
                appInfos.templateStatus != 0;
    }

    /**
     * 检查小程序/小游戏是否需要降级模板，如需降级，则将应用内容删除
     *
     * @param appInfo 小程序/小游戏的信息
     * @return true 表示已降级，false 表示没有降级
     */
    public static boolean disuseTemplateIfNeeded(PMSAppInfo appInfo) {
        if (!isNeedDisuseTemplate(appInfo)) {
            return false;
        }

        if (DEBUG) {
            logInfo("template status check, delete app: " + appInfo.appId);
        }

        // Deletes the entire appId folder, covering every version under it, before removing the
        // database record, so neither local files nor the PMS entry of that app remain.
        File appDir = new File(SwanAppBundleHelper.getBundleBaseFolder(), appInfo.appId);
        SwanAppFileUtils.safeDeleteFile(appDir);
        PMSDB.getInstance().deleteSwanApp(appInfo.appId);

        return true;
    }

    /**
     * 获取模板文件夹
     *
     * @param templateId      模板ID
     * @param templateVersion 模板版本号
     * @return 模板文件夹
     */
    public static File getTemplateFolder(String templateId, long templateVersion) {
        // Layout is base/templateId/version; for example, ("t1", 3) resolves to
        // files/aiapps_template/t1/3. Calling it creates the base folder as a side effect.
        return new File(new File(getTemplateBaseFolder(), templateId), String.valueOf(templateVersion));
    }

    /**
     * Creates the base directory on first access; the mkdirs result is not checked, so the
     * returned File may still not exist.
     */
    public static File getTemplateBaseFolder() {
        File base = new File(APP_FILES_DIR, TEMPLATE_BASE_PATH);
        if (!base.exists()) {
            base.mkdirs();
        }
        return base;
    }

    /**
     * 清理全部无用模板包
     * <p>
     * 包括仅下载的模板包，也包括使用模板但无用的模板包
     */
    public static void deleteUnusedTemplatePkg() {
        // Map from template id to a map from version to record; it is pruned in place below, so
        // the map left at the end holds the packages to delete.
        Map<String, Map<Long, PMSPkgTemplate>> templateMap = PMSDB.getInstance().queryPkgTemplate();
        if (templateMap == null || templateMap.isEmpty()) {
            return;
        }

        // 清理包含临时名称的目录
        for (String templateId : templateMap.keySet()) {
            File dir = new File(getTemplateBaseFolder(), templateId);
            // Clears temp-named leftovers inside each known template id folder before any version
            // is considered for deletion.
            SwanAppFileUtils.deleteDirIfContainsTmpName(dir);
        }

        // 从待删除列表中移除正在使用的模板包
        Map<String, PMSAppInfo> swanAppInfoMap = PMSDB.getInstance().querySwanApp();
        // An app protects its template version only if it has a templateId and a non-zero
        // templateStatus; apps with status 0 do not keep their template alive.
        for (PMSAppInfo swanAppInfo : swanAppInfoMap.values()) {
            if (swanAppInfo == null
                    || TextUtils.isEmpty(swanAppInfo.templateId)
                    || swanAppInfo.templateStatus == 0) {
                continue;
            }
            Map<Long, PMSPkgTemplate> usingTemplates = templateMap.get(swanAppInfo.templateId);
            if (usingTemplates == null) {
                continue;
            }
            // Removes only the exact version in use. For example, with t1 versions {1, 2} and an
            // app on t1 v2, only v1 remains and is deleted below.
            usingTemplates.remove(swanAppInfo.templateVersion);
        }

        // templateMap此时存储的即为所有未使用、需要删除的模板包
        for (Map<Long, PMSPkgTemplate> templates : templateMap.values()) {
            if (templates == null) {
                continue;
            }

            for (PMSPkgTemplate template : templates.values()) {
                if (template == null) {
                    continue;
                }
                if (DEBUG) {
                    String msg = String.format("delete template pkg: " +
                                    "templateId(%s), version(%s)",
                            template.bundleId, template.versionCode
                    );
                    logInfo(msg);
                }

                // The template folder is deleted before its database record, matching the order
                // used by disuseTemplateIfNeeded for apps.
                File file = getTemplateFolder(template.bundleId, template.versionCode);
                SwanAppFileUtils.safeDeleteFile(file);
                PMSDB.getInstance().deletePkg(template);
            }
        }
    }

    /**
     * 判断模板包是否存在：数据库中有记录，且模板目录中存在 app.json
     *
     * @param templateId      模板ID
     * @param templateVersion 模板版本号
     * @return true 表示存在，false 表示不存在
     */
    public static boolean isTemplatePkgExist(String templateId, long templateVersion) {
        // Both checks are required: a database record without app.json in the version folder, or
        // app.json without a record, counts as absent.
        PMSPkgTemplate template = (PMSPkgTemplate) PMSDB
                .getInstance()
                .queryPkg(PMSPkgTemplate.class, templateId, templateVersion);
        if (template == null) {
            return false;
        }
        return SwanAppBundleHelper.isAppJsonExist(getTemplateFolder(templateId, templateVersion));
    }

    /**
     * 记录模板包发生错误的详细信息
     *
     * @param appId           小程序id
     * @param versionCode     小程序版本
     * @param templateId      模板包id
     * @param templateVersion 模板包版本
     * @param installScene    安装过程使用安装源
     * @param errCode         错误码详细信息
     */
    public static void logError(String appId,
                                long versionCode,
                                String templateId,
                                long templateVersion,
                                int installScene,
                                ErrCode errCode) {
        // All string formatting is skipped in release builds; the single-argument logError it
        // finally calls has an empty body.
        if (!DEBUG) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("appId(%s), ", appId))
                .append(String.format("appVer(%s), ", versionCode))
                .append(String.format("templateId(%s), ", templateId))
                .append(String.format("templateVer(%s), ", templateVersion))
                .append(String.format("installSrc(%s), ", installScene))
                .append(String.format("error(%s), ", errCode.code()))
                .append(String.format("desc(%s), ", errCode.desc()))
                .append(String.format("details: \n%s", errCode.details()));

        logError(sb.toString());
    }

    /**
     * 记录模板包发生错误的详细信息
     *
     * @param appId           小程序id
     * @param versionCode     小程序版本
     * @param templateId      模板包id
     * @param templateVersion 模板包版本
     * @param installScene    安装过程使用安装源
     * @param errDetail       错误信息详情
     */
    public static void logError(String appId,
                                long versionCode,
                                String templateId,
                                long templateVersion,
                                int installScene,
                                String errDetail) {
        if (!DEBUG) {
            return;
        }

        // Wraps free-text detail in an ErrCode with fixed feature and error values so that it
        // shares the formatting path of the ErrCode overload.
        ErrCode errCode = new ErrCode()
                .feature(18L)
                .error(0L)
                .desc("template related error")
                .detail(errDetail);

        logError(appId,
                versionCode,
                templateId,
                templateVersion,
                installScene,
                errCode);
    }

    /**
     * 删除小程序 bundle 中 app 版本目录的软链接
     *
     * @param appId      小程序appId
     * @param appVersion 小程序版本
     * @return 是否删除成功
     * @throws ErrnoException 删除软链接失败时抛出
     */
    public static boolean deleteAppFolderSymLink(String appId, long appVersion) throws ErrnoException {
        // Resolves the release unzip folder for this app version and removes the symlink at that
        // path; ErrnoException from the link call propagates to the caller.
        File appVersionRealFile = SwanAppBundleHelper.ReleaseBundleHelper.getUnzipFolder(appId, String.valueOf(appVersion));
        return SwanFileSymLinkUtils.safeDeleteSymLink(appVersionRealFile.getAbsolutePath());
    }

    /**
     * 检查AppBundle是否是链接状态
     *
     * @param appId   小程序Id
     * @param version 小程序版本
     * @return true 为链接状态，false 不是链接状态
     * @throws ErrnoException 检查软链接失败时抛出
     */
    public static boolean isAppFolderSymLink(String appId, long version) throws ErrnoException {
        // Checks the same unzip folder path used by deleteAppFolderSymLink, so a true result means
        // that version folder is a link rather than a real directory.
        File appVersionRealFile = SwanAppBundleHelper.ReleaseBundleHelper.getUnzipFolder(appId, String.valueOf(version));
        return SwanFileSymLinkUtils.isSymLink(appVersionRealFile.getAbsolutePath());
    }

    /**
     * 模板包错误信息的日志入口，当前不输出内容
     *
     * @param errMsg 错误信息具体内容
     */
    public static void logError(String errMsg) {
    }

    /**
     * 模板包流程信息的日志入口，当前不输出内容
     *
     * @param infoMsg 信息内容
     */
    public static void logInfo(String infoMsg) {
    }

    /**
     * Logging happens only in debug builds, but the stability event is always sent under page
     * "template_pkg_error", carrying app and template ids, versions, install scene and the error
     * description.
     */
    public static void reportError(String appId,
                                   long versionCode,
                                   String templateId,
                                   long templateVersion,
                                   int installScene,
                                   ErrCode errCode) {
        logError(appId, versionCode, templateId, templateVersion, installScene, errCode);

        SwanAppUBCStatistic.onStability(
                new SwanAppStabilityEvent()
                        .page("template_pkg_error")
                        .errCode(errCode)
                        .addInfo("appId", appId)
                        .addInfo("appVersion", versionCode)
                        .addInfo("templateId", templateId)
                        .addInfo("templateVersion", templateVersion)
                        .addInfo("desc", errCode.desc())
                        .addInfo("installScene", installScene)
        );
    }

}
