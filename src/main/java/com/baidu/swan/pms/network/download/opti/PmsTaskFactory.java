/*
 * Turns package metadata into PmsTask objects. Each task pairs a PmsParam for the package, the
 * object reported back to callbacks, and a PmsDownloadCallback wrapping the matching callback from
 * the caller's PMSCallback. Before a task is made, checkDownloadParam and checkParam require a
 * non-null item and callback and a non-empty md5 and download URL. An empty md5 or URL is reported
 * straight to that callback as PMSError 2207, and the package gets no task. The list builders
 * return an immutable empty list for null or empty input, while createTask returns null when no
 * task can be made.
 */
package com.baidu.swan.pms.network.download.opti;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.callback.AbsPMSBatchDownStreamCallback;
import com.baidu.swan.pms.callback.IDownStreamCallback;
import com.baidu.swan.pms.callback.PMSCallback;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSSoLib;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PmsTaskFactory {
    // Titan hook: a non-null interceptor may take over any method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PmsTaskFactory() {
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

    /**
     * Each list item can yield up to two tasks, main first then template, and both report the
     * whole Item rather than the package. Example: items [A with main and template, B with main
     * only], all valid with non-null callbacks, give [A-main, A-template, B-main]. Entries are
     * dereferenced without a null check, so the list must not hold null items.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static List<PmsTask<PMSGetPkgListResponse.Item>> createItemListTasks(List<PMSGetPkgListResponse.Item> items, @NonNull PMSCallback taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, items, taskCallback);
            if (result != null) {
                return (List<PmsTask<PMSGetPkgListResponse.Item>>) result.objValue;
            }
        }
        if (items == null || items.isEmpty()) {
            return Collections.emptyList();
        }
        List<PmsTask<PMSGetPkgListResponse.Item>> tasks = new ArrayList<>(items.size());
        for (PMSGetPkgListResponse.Item item : items) {
            PMSPkgMain pkgMain = item.pkgMain;
            if (pkgMain != null) {
                // Fetched once per item. A null callback makes checkDownloadParam return false
                // without a report, so the main task is simply left out.
                AbsPMSBatchDownStreamCallback<PMSGetPkgListResponse.Item> batchCallback = taskCallback.getPkgListCallback();
                // For an Item with pkgMain set, this validates pkgMain's md5 and URL. A failure is
                // reported to batchCallback with the Item, and no main task is added, but the
                // template below may still get one.
                if (checkDownloadParam(item, batchCallback)) {
                    // The PmsParam holds pkgMain itself, while the object the callback receives is
                    // the Item.
                    PmsTask<PMSGetPkgListResponse.Item> pmsTask = new PmsTask<>(new PmsParam(pkgMain), item, new PmsDownloadCallback<>(batchCallback));
                    tasks.add(pmsTask);
                }
            }
            PMSPkgTemplate pkgTemplate = item.pkgTemplate;
            if (pkgTemplate != null) {
                IDownStreamCallback<PMSGetPkgListResponse.Item> batchDownStreamCallback = taskCallback.getTemplateListCallback();
                // For an Item, checkDownloadParam checks pkgMain's md5 and URL whenever pkgMain is
                // set. So the template's own fields are checked here directly, and a null callback
                // yields no task.
                if (batchDownStreamCallback != null && checkParam(item, pkgTemplate.md5, pkgTemplate.downloadUrl, batchDownStreamCallback)) {
                    PmsTask<PMSGetPkgListResponse.Item> pmsTask = new PmsTask<>(new PmsParam(pkgTemplate), item, new PmsDownloadCallback<>(batchDownStreamCallback));
                    tasks.add(pmsTask);
                }
            }
        }
        return tasks;
    }

    /**
     * Builds one task per valid dependency, each reporting to the dependent callback, not the
     * plugin callback that createTask uses for a PMSPlugin. Null entries are skipped without a
     * report. Entries with an empty md5 or URL are reported to that callback and skipped.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static List<PmsTask<PMSPlugin>> createDepTasks(List<PMSPlugin> depList, PMSCallback taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, depList, taskCallback);
            if (result != null) {
                return (List<PmsTask<PMSPlugin>>) result.objValue;
            }
        }
        if (taskCallback == null || depList == null || depList.isEmpty()) {
            return Collections.emptyList();
        }
        List<PmsTask<PMSPlugin>> tasks = new ArrayList<>(depList.size());
        for (PMSPlugin dependent : depList) {
            if (dependent == null) {
                continue;
            }
            // Fetched per entry; if it is null, checkDownloadParam returns false and the entry is
            // dropped without any error report.
            IDownStreamCallback<PMSPlugin> pkgCallback = taskCallback.getDependentCallback();
            if (checkDownloadParam(dependent, pkgCallback)) {
                PmsTask<PMSPlugin> task = new PmsTask<>(new PmsParam(dependent), dependent, new PmsDownloadCallback<>(pkgCallback));
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * Same filtering as createDepTasks but with the sub-package callback; the result keeps input
     * order minus skipped entries. Example: [s1, null, s2 with empty md5] gives [task for s1], and
     * one md5 error is reported for s2.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static List<PmsTask<PMSPkgSub>> createSubPkgTasks(List<PMSPkgSub> subPkgList, PMSCallback taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, subPkgList, taskCallback);
            if (result != null) {
                return (List<PmsTask<PMSPkgSub>>) result.objValue;
            }
        }
        if (taskCallback == null || subPkgList == null || subPkgList.isEmpty()) {
            return Collections.emptyList();
        }
        List<PmsTask<PMSPkgSub>> tasks = new ArrayList<>(subPkgList.size());
        for (PMSPkgSub pkgSub : subPkgList) {
            if (pkgSub == null) {
                continue;
            }
            IDownStreamCallback<PMSPkgSub> pkgCallback = taskCallback.getSubCallback();
            if (checkDownloadParam(pkgSub, pkgCallback)) {
                PmsTask<PMSPkgSub> task = new PmsTask<>(new PmsParam(pkgSub), pkgSub, new PmsDownloadCallback<>(pkgCallback));
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * The callback is chosen by the first matching instanceof test, in the order framework, main,
     * extension, plugin, so library, template. A package matching two tests takes the earlier
     * branch.
     */
    @Nullable
    public static PmsTask<?> createTask(PMSPackage pmsPkg, @NonNull PMSCallback taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65542, null, pmsPkg, taskCallback);
            if (result != null) {
                return (PmsTask<?>) result.objValue;
            }
        }
        if (pmsPkg instanceof PMSFramework) {
            PMSFramework framework = (PMSFramework) pmsPkg;
            IDownStreamCallback<PMSFramework> fetchCallback = taskCallback.getFrameworkCallback();
            if (checkDownloadParam(framework, fetchCallback)) {
                return new PmsTask<>(new PmsParam(framework), framework, new PmsDownloadCallback<>(fetchCallback));
            }
        } else if (pmsPkg instanceof PMSPkgMain) {
            PMSPkgMain pkgMain = (PMSPkgMain) pmsPkg;
            IDownStreamCallback<PMSPkgMain> fetchCallback = taskCallback.getMainCallback();
            if (checkDownloadParam(pkgMain, fetchCallback)) {
                return new PmsTask<>(new PmsParam(pkgMain), pkgMain, new PmsDownloadCallback<>(fetchCallback));
            }
        } else if (pmsPkg instanceof PMSExtension) {
            PMSExtension extension = (PMSExtension) pmsPkg;
            IDownStreamCallback<PMSExtension> fetchCallback = taskCallback.getExtensionCallback();
            if (checkDownloadParam(extension, fetchCallback)) {
                return new PmsTask<>(new PmsParam(extension), extension, new PmsDownloadCallback<>(fetchCallback));
            }
        } else if (pmsPkg instanceof PMSPlugin) {
            PMSPlugin plugin = (PMSPlugin) pmsPkg;
            IDownStreamCallback<PMSPlugin> fetchCallback = taskCallback.getPluginCallback();
            if (checkDownloadParam(plugin, fetchCallback)) {
                return new PmsTask<>(new PmsParam(plugin), plugin, new PmsDownloadCallback<>(fetchCallback));
            }
        } else if (pmsPkg instanceof PMSSoLib) {
            PMSSoLib soLib = (PMSSoLib) pmsPkg;
            IDownStreamCallback<PMSSoLib> fetchCallback = taskCallback.getSoLibCallback();
            if (checkDownloadParam(soLib, fetchCallback)) {
                return new PmsTask<>(new PmsParam(soLib), soLib, new PmsDownloadCallback<>(fetchCallback));
            }
        } else if (pmsPkg instanceof PMSPkgTemplate) {
            PMSPkgTemplate template = (PMSPkgTemplate) pmsPkg;
            IDownStreamCallback<PMSPkgTemplate> fetchCallback = taskCallback.getTemplateCallback();
            if (checkDownloadParam(template, fetchCallback)) {
                return new PmsTask<>(new PmsParam(template), template, new PmsDownloadCallback<>(fetchCallback));
            }
        }
        // Reached for a null package, an unmatched type, or a null or failed check in the matched
        // branch.
        return null;
    }

    /**
     * Returns false without any report when item or callback is null. A PMSPackage is checked on
     * its own md5 and downloadUrl. A list Item is checked on pkgMain when present, otherwise on
     * pkgTemplate. An Item with neither, or any other type, gives false with no report. Errors
     * carry the original item, so a failed list Item reaches the callback as the Item.
     */
    public static <T> boolean checkDownloadParam(T item, IDownStreamCallback<T> taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, item, taskCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (item == null || taskCallback == null) {
            return false;
        }
        if (item instanceof PMSPackage) {
            PMSPackage pms = (PMSPackage) item;
            return checkParam(item, pms.md5, pms.downloadUrl, taskCallback);
        } else if (item instanceof PMSGetPkgListResponse.Item) {
            PMSGetPkgListResponse.Item listItem = (PMSGetPkgListResponse.Item) item;
            PMSPackage main = listItem.pkgMain;
            PMSPackage template = listItem.pkgTemplate;
            if (main != null) {
                return checkParam(item, main.md5, main.downloadUrl, taskCallback);
            } else if (template != null) {
                return checkParam(item, template.md5, template.downloadUrl, taskCallback);
            }
        }
        return false;
    }

    /**
     * TextUtils.isEmpty treats null and empty alike. md5 is checked first, so when both fields are
     * empty only the md5 error is reported. Example: an empty md5 with a set URL gives one
     * onDownloadError whose message ends in md5, and a false return.
     */
    public static <T> boolean checkParam(@NonNull T item, String pkgMd5, String downloadUrl, @NonNull IDownStreamCallback<T> taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(65538, null, item, pkgMd5, downloadUrl, taskCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (TextUtils.isEmpty(pkgMd5)) {
            notifyParamError(item, "md5", taskCallback);
            return false;
        } else if (TextUtils.isEmpty(downloadUrl)) {
            notifyParamError(item, "downloadUrl", taskCallback);
            return false;
        }
        return true;
    }

    /**
     * Calls onDownloadError directly on the current thread, with code 2207 and the fixed prefix
     * followed by the field name passed by checkParam.
     */
    public static <T> void notifyParamError(@NonNull T item, String tag, @NonNull IDownStreamCallback<T> taskCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65543, null, item, tag, taskCallback) != null) {
            return;
        }
        String msg = "download : param error:" + tag;
        taskCallback.onDownloadError(item, new PMSError(2207, msg));
    }
}
